/*
 * An empty class with no properties or members.
 */
package com.foodsoul.data.dto.address

class Address
