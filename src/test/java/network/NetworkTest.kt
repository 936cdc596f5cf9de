/*
 * Tests the app's network layer. It covers ApiFactory's settings call through a ShopServer, the
 * headers HeadersInterceptor adds for a given host, branch and SessionStore state, and
 * HttpClients' client sending a refused request again to AppSettings.baseUrl. It also checks the
 * Gson adapters from ApiFactory.createGson. FirmSettings, SessionStore and ApiFactory's cache are
 * static and shared across tests, so tearDown puts them back. ApiFactory.clearCache follows each
 * change of the host setting or the client, as ShopServer also does.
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
import com.google.gson.JsonObject
import device.DeviceInfo
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.AppSettings
import storage.FirmSettings
import storage.SessionStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    @After
    fun tearDown() {
        FirmSettings.isDelivery = true
        FirmSettings.branch = null
        SessionStore.session = null
        SessionStore.tokenDevice = null
        SessionStore.city = null
        SessionStore.tokenAccess = null
        SessionStore.accountId = null
        ApiFactory.clearCache()
    }

    @Test
    fun devSettingsRequestReachesTheTestHostSigned() {
        // use closes the server at the end of the block, which puts the app's original client
        // back.
        ShopServer { MockResponse().setBody("{}") }.use { server ->
            AppSettings.isDev = true
            // The cache is cleared after switching to dev, and the request then arrives for the
            // test host checked at 251.
            ApiFactory.clearCache()
            val body = JsonObject().apply { addProperty("version", "1.0") }
            assertNotNull(ApiFactory.getSettingsApi().getSettings(body).execute().body())

            val request = server.takeRequest()
            // Through the tunnel's TLS connection the request uses HTTP/2, so the host arrives as
            // the :authority pseudo-header.
            assertEquals("settings.orderapi-test.example", request.getHeader(":authority"))
            assertEquals("POST /api/shop/v29/firm/application/?action=settings", "${request.method} ${request.path}")
            assertEquals("""{"version":"1.0"}""", request.body.readUtf8())
            assertEquals("settings", request.getHeader("Chain"))
            assertEquals(AppSettings.uuid, request.getHeader("UUID"))
            // The signature is rebuilt from the same UUID with DeviceInfo, so any change to the
            // signed source or the key breaks this check.
            assertEquals(DeviceInfo.sign(DeviceInfo.signatureSource(true, AppSettings.uuid!!)), request.getHeader("Signature"))
        }
    }

    @Test
    fun headersFollowTheHostTheBranchAndWhatIsSet() {
        // send puts the interceptor under test ahead of a final interceptor that records the
        // outgoing request and answers an empty 200 without any network, so the headers are seen
        // exactly as added.
        fun send(url: String, interceptor: HeadersInterceptor = HeadersInterceptor(false)): Request {
            var sent: Request? = null
            OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor { chain ->
                sent = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(null, "")).build()
            }.build().newCall(Request.Builder().url(url).build()).execute().close()
            return sent!!
        }
        val shop = "https://voronezhroller.orderapi-live.example/api/shop/v29/firm/vacancies"
        val optional = listOf("Token-Device", "City", "Session", "Token-Access", "Account", "District", "Pickup")

        // A host that is not a shop host gets no headers at all.
        assertEquals(0, send("https://maps.example/tiles").headers().size())
        val plain = send(shop)
        assertEquals(emptyList<String>(), optional.filter { plain.header(it) != null })
        // With no branch set, Branch is sent as 0.
        assertEquals("0", plain.header("Branch"))

        FirmSettings.branch = FirmSettings.Branch(7)
        // With branch 7 and delivery on, the branch goes out as District; turning delivery off at
        // 281 moves it to Pickup.
        send(shop).let { assertEquals(listOf("7", null), listOf(it.header("District"), it.header("Pickup"))) }
        FirmSettings.isDelivery = false
        send(shop).let { assertEquals(listOf(null, "7"), listOf(it.header("District"), it.header("Pickup"))) }

        SessionStore.session = "s-1"
        SessionStore.tokenDevice = "push-1"
        SessionStore.city = "3"
        SessionStore.tokenAccess = "access-1"
        // The account id is a Double, and 12.0 must be sent as 12 without a fraction.
        SessionStore.accountId = 12.0
        val full = send(shop)
        // take(5) leaves out District and Pickup, which depend on the branch rather than on the
        // session.
        assertEquals(listOf("push-1", "3", "s-1", "access-1", "12"), optional.take(5).map { full.header(it) })

        // The UUID is made once and read back after a restart.
        AppSettings.init(RuntimeEnvironment.getApplication())
        // A new interceptor, after AppSettings.init reads its stored values again, must send the
        // same UUID as before.
        assertEquals(full.header("UUID"), send(shop, HeadersInterceptor(false)).header("UUID"))
    }

    @Test
    fun refusedRequestIsSentAgainToTheBaseUrl() {
        // A plain MockWebServer is used here instead of ShopServer, so its http URL can serve as
        // the base URL.
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("retried"))
            AppSettings.baseUrl = server.url("/fallback").toString()
            // The first pass through this interceptor throws, and the flag lets the second pass
            // through. Being added after HttpClients' own interceptors, its throw passes back
            // through them.
            var refused = false
            val client = HttpClients.client().newBuilder().addInterceptor { chain ->
                if (!refused) {
                    refused = true
                    throw IllegalArgumentException("refused")
                }
                chain.proceed(chain.request())
            }.build()
            // The live shop host is never reached; the resent request must keep its method, its
            // Session header and its body, as checked at 315.
            val order = Request.Builder().url("https://voronezhroller.orderapi-live.example/")
                .header("Session", "s-1").post(RequestBody.create(null, "order")).build()
            val response = client.newCall(order).execute()
            assertEquals("retried", response.body()!!.string())
            val retried = server.takeRequest()
            assertEquals(listOf("POST /fallback", "s-1", "order"), listOf("${retried.method} ${retried.path}", retried.getHeader("Session"), retried.body.readUtf8()))
        }
    }

    @Test
    fun gsonReadsEachShapeIntoItsDto() {
        val gson = ApiFactory.createGson()
        fun <T> read(json: String, type: Class<T>): T = gson.fromJson(json, type)

        // The seconds in the input are zero, so the parsed date equals one parsed without them.
        assertEquals(SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse("2024-03-05 14:30"), read("\"2024-03-05 14:30:00\"", Date::class.java))
        assertEquals("https://cdn.example/a.png", read("\"https://cdn.example/a.png\"", Image::class.java).url)
        // One string such as 10:00-22:30 is split at the dash into from and to.
        read("\"10:00-22:30\"", TimePeriod::class.java).let { assertEquals(listOf("10:00", "22:30"), listOf(it.from, it.to)) }
        assertEquals(listOf(1, 6, 7), read("[1, 6, 7]", DaysOfWeek::class.java).days)
        val week = read("""{"1": ["09:00-12:00", "13:00-18:00"], "7": []}""", WorkTime::class.java)
        // Day 1 holds two periods, and index 1 is the second one, 13:00-18:00.
        assertEquals(listOf("13:00", "18:00"), week.days[1]!![1].let { listOf(it.from, it.to) })
        // A day with no periods is kept as an empty list rather than dropped or left null.
        assertEquals(emptyList<TimePeriod>(), week.days[7])
        // Here each day holds a single period string instead of a list.
        assertEquals("23:00", read("""{"5": "10:00-23:00"}""", AboutWorkTime::class.java).days[5]!!.to)
        // The single key becomes the name and its value the URL.
        read("""{"vk": "https://vk.example/roller"}""", SocialNetwork::class.java).let { assertEquals(listOf("vk", "https://vk.example/roller"), listOf(it.name, it.url)) }
        read("""{"phone": "Wrong number"}""", FieldError::class.java).let { assertEquals(listOf("phone", "Wrong number"), listOf(it.field, it.message)) }
        assertEquals("123", read("""{"app_id": "123"}""", FBSettings::class.java).appId)
        // A false or an empty array in place of the settings object reads as null rather than
        // failing.
        assertNull(read("false", FBSettings::class.java))
        assertNull(read("[]", FBSettings::class.java))
    }
}
