/*
 * Tests GooglePayManager through GooglePayService's static readiness flag and payment token.
 * launch sets both of these and then starts MainActivity. requestPayment is expected to start the
 * service's Sheet for a result. sheetAnswer builds that Sheet from the started intent, so the test
 * can read the result it set and pass it to handleActivityResult. The static settings outlive a
 * test, so tearDown clears them and closes the ShopServer that reroutes the app's HTTP client.
 */
package app.wallet

import android.app.Activity
import android.content.Intent
import android.util.Base64
import app.MainActivity
import app.pay.GooglePayConstants
import app.pay.GooglePayManager
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.GooglePayService
import network.ShopServer
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowActivity

@RunWith(RobolectricTestRunner::class)
class GooglePayManagerTest {
    /**
     * Each test instance opens its own server, which answers every request with an empty JSON
     * object while MainActivity runs.
     */
    private val shop = ShopServer { MockResponse().setBody("{}") }

    @After
    fun tearDown() {
        shop.close()
        // Without these resets, a later test would start with readiness or a token left over from
        // this one.
        GooglePayService.setReadyToPay(false)
        GooglePayService.setPaymentToken(null)
    }

    private fun launch(ready: Boolean, token: String?): MainActivity {
        GooglePayService.setReadyToPay(ready)
        GooglePayService.setPaymentToken(token)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun sheetAnswer(activity: Activity, requestCode: Int): ShadowActivity {
        // This consumes the started intent, so each call sees the next activity started for a
        // result, or null if there is none.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(requestCode, started.requestCode)
        // Creating the Sheet from the started intent lets it set a result, which the returned
        // shadow exposes as resultCode and resultIntent.
        return shadowOf(Robolectric.buildActivity(GooglePayService.Sheet::class.java, started.intent).create().get())
    }

    /**
     * Only exact messages under the tag that the CrashlyticsManager stub logs with are matched.
     */
    private fun logged(message: String) = ShadowLog.getLogsForTag("Crashlytics").any { it.msg == message }

    @Test
    fun paidPathReturnsThePaymentToken() {
        val activity = launch(ready = true, token = "tok_42")
        assertTrue(GooglePayManager.isReadyToPay())

        GooglePayManager.requestPayment(activity, "RUB", "merchant-7", "cloudpayments", 42, "order-1")
        assertEquals("order-1", GooglePayManager.getPendingOrderId())
        // This peeks rather than takes, so sheetAnswer can still take the same intent afterwards.
        val started = shadowOf(activity).peekNextStartedActivityForResult()
        val request = started.intent.getParcelableExtra<PaymentDataRequest>(GooglePayService.EXTRA_REQUEST)!!
        assertEquals("RUB", request.transactionInfo.currencyCode)
        assertEquals("cloudpayments", request.tokenizationParameters.parameters.getString("gateway"))
        assertEquals("merchant-7", request.tokenizationParameters.parameters.getString("gatewayMerchantId"))
        // Lists compare element by element, so the order of the codes matters as well as their
        // values.
        assertEquals(listOf(5, 4), request.cardRequirements.allowedCardNetworks)
        assertEquals(listOf(1, 2), request.allowedPaymentMethods)

        // The fifth argument of requestPayment, 42, must come back as the request code of the
        // started Sheet.
        val answer = sheetAnswer(activity, 42)
        assertEquals(Activity.RESULT_OK, answer.resultCode)
        // The token set in launch comes back Base64-encoded with NO_WRAP, so there are no line
        // breaks.
        assertEquals(
            Base64.encodeToString("tok_42".toByteArray(), Base64.NO_WRAP),
            GooglePayManager.handleActivityResult(42, answer.resultCode, answer.resultIntent),
        )
    }

    @Test
    fun notReadyCancelledErrorAndOtherResults() {
        val notReady = launch(ready = false, token = null)
        assertFalse(GooglePayManager.isReadyToPay())
        GooglePayManager.requestPayment(notReady, "RUB", "merchant-7", "cloudpayments", 7, "order-2")
        // When the service is not ready, nothing is started and the refusal is only logged.
        assertNull(shadowOf(notReady).nextStartedActivityForResult)
        assertTrue(logged("Request Payment when google pay disable"))

        // The service is ready but has no token, and the Sheet then answers RESULT_CANCELED.
        val ready = launch(ready = true, token = null)
        GooglePayManager.requestPayment(ready, "RUB", "merchant-7", "cloudpayments", 7, "order-3")
        val cancelled = sheetAnswer(ready, 7)
        assertEquals(Activity.RESULT_CANCELED, cancelled.resultCode)
        assertEquals(GooglePayConstants.cancelledStatus, GooglePayManager.handleActivityResult(7, cancelled.resultCode, cancelled.resultIntent))

        // Result code 1, which is Activity.RESULT_FIRST_USER, carrying a Status is handled as an
        // error: its message is logged, and the result still maps to cancelledStatus.
        val error = Intent().putExtra(ResolveTaskHelper.EXTRA_STATUS, Status(8, "Payment service unavailable", null))
        assertEquals(GooglePayConstants.cancelledStatus, GooglePayManager.handleActivityResult(7, 1, error))
        assertTrue(logged("Payment service unavailable"))

        // Both calls give null rather than cancelledStatus: the first carries request code 8, and
        // the second carries no data intent.
        assertNull(GooglePayManager.handleActivityResult(8, Activity.RESULT_CANCELED, cancelled.resultIntent))
        assertNull(GooglePayManager.handleActivityResult(7, Activity.RESULT_CANCELED, null))
    }
}
