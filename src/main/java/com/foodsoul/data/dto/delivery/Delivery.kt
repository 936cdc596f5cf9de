package com.foodsoul.data.dto.delivery

/** A period of the day, from and to as "HH:mm". */
class TimePeriod(val from: String, val to: String)

/** The working periods of each day, by day number 1..7. */
class WorkTime(val days: Map<Int, List<TimePeriod>>)
