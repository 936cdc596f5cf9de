/*
 * An empty class with no fields, constructor arguments or methods.
 */
package com.foodsoul.data.dto.chat

class MessageStatusBody
