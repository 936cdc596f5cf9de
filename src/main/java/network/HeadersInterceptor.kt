/*
 * Adds device, session and firm headers to each request bound for the service's own domains, then
 * passes it down the OkHttp chain. The UUID is settled once per interceptor and the language on
 * first use. The signature, session, branch and tokens are read again for every request.
 */
package network

import device.DeviceInfo

import storage.AppSettings
import storage.FirmSettings
import storage.SessionStore

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import java.io.IOException

class HeadersInterceptor(
    private val fromSettings: Boolean,
) : Interceptor {
    private var signature: String = ""

    private val language: String by lazy { DeviceInfo.language() }
    private val uuid: String

    init {
        // UUID создаётся один раз и сохраняется в настройках
        val settingsUUID = AppSettings.uuid
        // A null or empty stored value counts as missing. The generated UUID is saved so that
        // later interceptors reuse the same value.
        if (settingsUUID.isNullOrEmpty()) {
            uuid = DeviceInfo.generateUuid()
            AppSettings.uuid = uuid
        } else {
            uuid = settingsUUID
        }
    }

    private fun addHeaders(request: Request): Request.Builder {
        //Заголовки добавляются только для запросов к своим доменам
        val builder = request.newBuilder()
        val host = request.url().host()
        // Requests to other hosts, such as full URLs sent through getUrl or postUrl, pass through
        // without any of these headers.
        if (!(host.contains("orderapi-live.example") || host.contains("orderapi-test.example"))) return builder
        signature = DeviceInfo.sign(DeviceInfo.signatureSource(fromSettings, uuid))
        builder.header("User-Agent", DeviceInfo.userAgent())
            .header("Charset", "UTF-8")
            .header("Token-Authorization", DeviceInfo.authToken())
            .header("Manufacturer", DeviceInfo.manufacturer())
            .header("UUID", uuid)
            .header("Signature", signature)
        // Optional headers are set only when their source is non-null, while Branch falls back to
        // the string 0. header() replaces any existing value with the same name.
        DeviceInfo.tokenDevice()?.let { builder.header("Token-Device", it) }
        builder.header("Platform", DeviceInfo.platform())
            .header("Chain", DeviceInfo.chain(fromSettings))
            .header("Branch", DeviceInfo.branch() ?: "0")
        DeviceInfo.city()?.let { builder.header("City", it) }
        builder.header("Language", language)
            .header("Project", DeviceInfo.project())
        SessionStore.session?.let {
            builder.header("Session", it)
        }

        // With isDelivery true and a branch id of 12, this adds District: 12. A null branch or an
        // id of 0 sends neither District nor Pickup.
        val identifier = if (FirmSettings.isDelivery) "District" else "Pickup"
        val addressId = FirmSettings.branch?.id ?: 0
        if (addressId != 0) {
            builder.header(identifier, addressId.toString())
        }

        DeviceInfo.tokenAccess()?.let { builder.header("Token-Access", it) }
        DeviceInfo.accountId()?.let { builder.header("Account", it.toInt().toString()) }
        return builder
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = addHeaders(chain.request()).build()
        return chain.proceed(request)
    }
}
