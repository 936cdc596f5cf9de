/*
 * Builds and caches two Api instances, one for the firm's own subdomain and one for the settings
 * subdomain, each with its own OkHttp client and HeadersInterceptor. Both parse replies with the
 * custom adapters from createGson. The base URL is fixed when an instance is created, so
 * clearCache must run after the subdomain or the dev flag changes for new requests to pick up the
 * change.
 */
package network

import com.foodsoul.data.dto.FieldError
import com.foodsoul.data.dto.Image
import com.foodsoul.data.dto.about.AboutWorkTime
import com.foodsoul.data.dto.about.SocialNetwork
import com.foodsoul.data.dto.delivery.TimePeriod
import com.foodsoul.data.dto.delivery.WorkTime
import com.foodsoul.data.dto.foods.DaysOfWeek
import com.foodsoul.data.dto.settings.FBSettings
import com.foodsoul.data.ws.serializers.AboutWorkTimeWeekSerializer
import com.foodsoul.data.ws.serializers.DateSerializer
import com.foodsoul.data.ws.serializers.DaysOfWeekSerializer
import com.foodsoul.data.ws.serializers.FBSettingsSerializer
import com.foodsoul.data.ws.serializers.FieldErrorSerializer
import com.foodsoul.data.ws.serializers.ImageSerializer
import com.foodsoul.data.ws.serializers.SocialNetworkSerializer
import com.foodsoul.data.ws.serializers.TimePeriodSerializer
import com.foodsoul.data.ws.serializers.WorkTimeWeekSerializer

import retrofit2.Retrofit

import retrofit2.converter.gson.GsonConverterFactory

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import storage.AppSettings
import storage.FirmSettings

import okhttp3.OkHttpClient

import java.util.Date
import java.util.concurrent.TimeUnit

object ApiFactory {
    /**
     * This stays null until getApi first runs and is reset by clearCache; settingsApiInstance
     * works the same way for getSettingsApi.
     */
    private var apiInstance: Api? = null
    private var settingsApiInstance: Api? = null

    /**
     * The client derives from the shared HttpClients client and keeps its configuration, then sets
     * 60-second connect and read timeouts. fromSettings is passed to the interceptor, which uses
     * it when building the signature source and the Chain header.
     */
    private fun createOkHttpClient(fromSettings: Boolean): OkHttpClient {
        return HttpClients.client()
            .newBuilder()
            .connectTimeout(60_000L, TimeUnit.MILLISECONDS)
            .readTimeout(60_000L, TimeUnit.MILLISECONDS)
            .addInterceptor(HeadersInterceptor(fromSettings))
            .build()
    }

    private fun createRetrofit(fromSettings: Boolean): Retrofit {
        val builder =
            Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(createGson()))
        val subdomain = if (fromSettings) FirmSettings.settingsSubdomain else FirmSettings.subdomain
        val initialAuthority =
            if (AppSettings.isDev) {
                String.format("https://%1\$s.orderapi-test.example/api/shop/v29/", subdomain)
            } else {
                String.format("https://%1\$s.orderapi-live.example/api/shop/v29/", subdomain)
            }

        builder.baseUrl(initialAuthority)
        builder.client(createOkHttpClient(fromSettings))
        return builder.build()
    }

    /**
     * The next get call rebuilds both the URL and the interceptor, which rereads the language and
     * the stored UUID.
     */
    fun clearCache() {
        apiInstance = null
        settingsApiInstance = null
    }

    /**
     * The instance is created on first use. The check is repeated inside the lock so that a thread
     * that waited for the lock does not build a second instance.
     */
    fun getApi(): Api {
        if (apiInstance == null) {
            synchronized(this) {
                if (apiInstance == null) {
                    apiInstance = createRetrofit(false).create(Api::class.java)
                }
            }
        }
        return apiInstance!!
    }

    /**
     * This is public so other code can parse with the same adapters; each call creates a new Gson.
     */
    fun createGson(): Gson =
        GsonBuilder()
            .registerTypeAdapter(WorkTime::class.java, WorkTimeWeekSerializer())
            .registerTypeAdapter(TimePeriod::class.java, TimePeriodSerializer())
            .registerTypeAdapter(AboutWorkTime::class.java, AboutWorkTimeWeekSerializer())
            .registerTypeAdapter(SocialNetwork::class.java, SocialNetworkSerializer())
            .registerTypeAdapter(Image::class.java, ImageSerializer())
            .registerTypeAdapter(Date::class.java, DateSerializer())
            .registerTypeAdapter(FBSettings::class.java, FBSettingsSerializer())
            .registerTypeAdapter(FieldError::class.java, FieldErrorSerializer())
            .registerTypeAdapter(DaysOfWeek::class.java, DaysOfWeekSerializer())
            .create()

    fun getSettingsApi(): Api {
        if (settingsApiInstance == null) {
            synchronized(this) {
                if (settingsApiInstance == null) {
                    settingsApiInstance = createRetrofit(true).create(Api::class.java)
                }
            }
        }
        return settingsApiInstance!!
    }
}
