/*
 * Gathers the values that identify the app and device to the server, from build data, string
 * resources, firm settings and the session store. Each function reads its source on every call, so
 * later changes to those holders show up at once. signatureSource joins token, chain subdomain and
 * uuid, and sign turns such a string into a hex SHA-256 digest.
 */
package device

import android.os.Build
import ru.FoodSoul.VoronezhRoller.R
import storage.FirmSettings
import storage.SessionStore
import util.ResourceProvider
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID

/** The values that identify the app and the device to the shop's server. */
object DeviceInfo {
    /**
     * Locale.getLanguage gives the language code alone, in lowercase, with no country part.
     */
    fun language(): String = Locale.getDefault().language

    /**
     * A new random UUID on every call, so callers that need a stable id must store it.
     */
    fun generateUuid(): String = UUID.randomUUID().toString()

    /**
     * The parts are joined without separators, so token "t", the default subdomain
     * "voronezhroller" and uuid "u" give "tvoronezhrolleru", while fromSettings true puts
     * "settings" in the middle.
     */
    fun signatureSource(fromSettings: Boolean, uuid: String): String = authToken() + chain(fromSettings) + uuid

    /** The SHA-256 hash of [source], in hex. */
    fun sign(source: String): String =
        MessageDigest.getInstance("SHA-256").digest(source.toByteArray()).joinToString("") { "%02x".format(it) }

    /**
     * A project name P, Android release R and model M give "P (Android R; M)".
     */
    fun userAgent(): String = "${project()} (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"

    /**
     * ResourceProvider must be initialised first, as App.onCreate does, or its lateinit context
     * throws on access.
     */
    fun authToken(): String = ResourceProvider.getString(R.string.api_token)

    fun manufacturer(): String = Build.MANUFACTURER

    fun platform(): String = "android"

    fun project(): String = ResourceProvider.getString(R.string.project)

    fun chain(fromSettings: Boolean): String = if (fromSettings) FirmSettings.settingsSubdomain else FirmSettings.subdomain

    /**
     * Null when no branch is chosen; otherwise the branch id as decimal text, e.g. 12 gives "12".
     */
    fun branch(): String? = FirmSettings.branch?.id?.toString()

    fun tokenDevice(): String? = SessionStore.tokenDevice

    fun city(): String? = SessionStore.city

    fun tokenAccess(): String? = SessionStore.tokenAccess

    fun accountId(): Double? = SessionStore.accountId
}
