package com.foodsoul.data.dto.foods

/** Day numbers 1..7. */
class DaysOfWeek(val days: List<Int>)
