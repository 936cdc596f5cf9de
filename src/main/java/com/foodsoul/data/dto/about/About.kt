package com.foodsoul.data.dto.about

import com.foodsoul.data.dto.delivery.TimePeriod

/** The opening hours that the about screen shows: one period a day, by day number 1..7. */
class AboutWorkTime(val days: Map<Int, TimePeriod>)

class SocialNetwork(val name: String, val url: String)
