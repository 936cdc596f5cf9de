/*
 * Holds an optional app id, read by Gson from the JSON key app_id.
 */
package com.foodsoul.data.dto.settings

import com.google.gson.annotations.SerializedName

class FBSettings(@SerializedName("app_id") val appId: String?)
