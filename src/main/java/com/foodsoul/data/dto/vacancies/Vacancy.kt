/*
 * One vacancy from JSON, with all fields nullable and image_preview mapped to imagePreview.
 */
package com.foodsoul.data.dto.vacancies

import com.google.gson.annotations.SerializedName

class Vacancy(
    val name: String?,
    val salary: String?,
    val description: String?,
    @SerializedName("image_preview") val imagePreview: String?,
)
