package com.foodsoul.data.ws.serializers

import com.foodsoul.data.dto.FieldError
import com.foodsoul.data.dto.Image
import com.foodsoul.data.dto.about.AboutWorkTime
import com.foodsoul.data.dto.about.SocialNetwork
import com.foodsoul.data.dto.delivery.TimePeriod
import com.foodsoul.data.dto.delivery.WorkTime
import com.foodsoul.data.dto.foods.DaysOfWeek
import com.foodsoul.data.dto.settings.FBSettings
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The values of an object keyed by day number "1".."7", by that number. */
private fun <T> JsonElement.byDay(read: (JsonElement) -> T): Map<Int, T> =
    asJsonObject.entrySet().associate { (day, value) -> day.toInt() to read(value) }

/** The key and the string value of a one-pair object. */
private fun JsonElement.onlyPair(): Pair<String, String> =
    asJsonObject.entrySet().first().let { (key, value) -> key to value.asString }

/** Date from "yyyy-MM-dd HH:mm:ss". */
class DateSerializer : JsonDeserializer<Date> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date =
        try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(json.asString)!!
        } catch (e: ParseException) {
            throw JsonParseException(e)
        }
}

/** Image from its URL. */
class ImageSerializer : JsonDeserializer<Image> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext) = Image(json.asString)
}

/** TimePeriod from "HH:mm-HH:mm". */
class TimePeriodSerializer : JsonDeserializer<TimePeriod> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TimePeriod {
        val bounds = json.asString.split("-")
        if (bounds.size != 2) throw JsonParseException("Not a time period: $json")
        return TimePeriod(bounds[0].trim(), bounds[1].trim())
    }
}

/** DaysOfWeek from an array of day numbers. */
class DaysOfWeekSerializer : JsonDeserializer<DaysOfWeek> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext) =
        DaysOfWeek(json.asJsonArray.map { it.asInt })
}

/** WorkTime from an object keyed by day number, each an array of "HH:mm-HH:mm". */
class WorkTimeWeekSerializer : JsonDeserializer<WorkTime> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext) =
        WorkTime(json.byDay { periods -> periods.asJsonArray.map { context.deserialize<TimePeriod>(it, TimePeriod::class.java) } })
}

/** AboutWorkTime from an object keyed by day number, each one "HH:mm-HH:mm". */
class AboutWorkTimeWeekSerializer : JsonDeserializer<AboutWorkTime> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext) =
        AboutWorkTime(json.byDay { context.deserialize<TimePeriod>(it, TimePeriod::class.java) })
}

/** SocialNetwork from a one-pair object: the name, then the URL. */
class SocialNetworkSerializer : JsonDeserializer<SocialNetwork> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SocialNetwork {
        val (name, url) = json.onlyPair()
        return SocialNetwork(name, url)
    }
}

/** FieldError from a one-pair object: the field, then the message. */
class FieldErrorSerializer : JsonDeserializer<FieldError> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): FieldError {
        val (field, message) = json.onlyPair()
        return FieldError(field, message)
    }
}

/** FBSettings from an object; null where the server sends false or an empty array. */
class FBSettingsSerializer : JsonDeserializer<FBSettings?> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): FBSettings? =
        if (json.isJsonObject) FBSettings(json.asJsonObject.get("app_id")?.asString) else null
}
