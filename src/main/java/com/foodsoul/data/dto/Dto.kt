/*
 * Two plain holders: an image URL, and a field name with its error message.
 */
package com.foodsoul.data.dto

class Image(val url: String)

class FieldError(val field: String, val message: String)
