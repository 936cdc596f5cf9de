/*
 * Checks whether the wallet client can pay, then launches a payment request and turns its activity
 * result into a token or a status string. checkReadyToPay must complete before requestPayment,
 * which does nothing while readyToPay is false. requestPayment stores the request code and order
 * id in shared object state. handleActivityResult matches that request code and returns a Base64
 * token on success, the cancelled status on cancel or result code 1, and null otherwise.
 */
package app.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Base64
import base.BaseActivity
import com.crashlytics.CrashlyticsManager
import com.google.android.gms.common.api.ApiException
import app.wallet.FullWallet
import app.wallet.ResolveTaskHelper
import app.wallet.Wallet
import app.wallet.WalletClient
import com.google.android.gms.tasks.Task

object GooglePayManager {

    /**
     * Starts false, so payments are refused until the asynchronous readiness check reports true.
     */
    private var readyToPay: Boolean = false
    private var pendingRequestCode: Int = -1
    private var pendingOrderId: String? = null
    fun getPendingOrderId() = pendingOrderId
    fun isReadyToPay() = readyToPay

    /**
     * A new client is built on every call rather than kept between calls.
     */
    private fun createPaymentsClient(context: Context): WalletClient {
        val walletOptions = Wallet.WalletOptions
                .WalletOptionsBuilder()
            .setEnvironment(1)
            .build()
        return Wallet.createClient(context, walletOptions)
    }


    private  fun onReadyToPayResult(task: Task<Boolean>, result: Task<Boolean>)
    {
        try
        {
            // Only an explicit true enables payment; false, null or an ApiException leaves it
            // disabled.
            readyToPay = task.getResult(ApiException::class.java) == true
        }
        catch (e: ApiException)
        {
            CrashlyticsManager.logThrowable(e)
            readyToPay = false
        }
    }
     fun checkReadyToPay(context: Context)
    {
        val request = PaymentRequestFactory.createIsReadyToPayRequest()
        val readyToPayTask = createPaymentsClient(context).isReadyToPay(request)
        // The flag changes only when the task completes, so a requestPayment call made straight
        // afterwards may still be refused.
        readyToPayTask.addOnCompleteListener {onReadyToPayResult(readyToPayTask, it)}
    }

    fun requestPayment(
        activity: BaseActivity,
        currency: String,
        merchantId: String,
                       gateway: String,
        requestCode: Int,
        orderId: String)
    {

        if(!readyToPay){
            CrashlyticsManager.logMessage("Request Payment when google pay disable")
            return
        }

        // Kept so callers can read it back through getPendingOrderId once the result arrives.
        pendingOrderId = orderId

        val paymentDataRequest = PaymentRequestFactory.createPaymentDataRequest(currency, merchantId, gateway)

        // The result comes back through handleActivityResult with this request code.
        pendingRequestCode = requestCode
        ResolveTaskHelper.resolveTask(
                createPaymentsClient(activity).loadPaymentData(paymentDataRequest),
                activity,
                requestCode)
    }


    private  fun extractPaymentToken(data: Intent): String? {
        val paymentData = FullWallet.getFromIntent(data)
        val token = paymentData?.proxyCard?.token
        if (token != null) {
            // The token's UTF-8 bytes are Base64-encoded without line breaks.
            return Base64.encodeToString(token.toByteArray(), Base64.NO_WRAP)
        } else {
            return null
        }
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): String? {

        // A null intent returns null before the request code is checked, even for a cancel result.
        if(data == null)
            return null

        if (requestCode == pendingRequestCode) {
            if (resultCode == Activity.RESULT_OK) {

                return extractPaymentToken(data)

            } else if (resultCode == Activity.RESULT_CANCELED) {
               return GooglePayConstants.cancelledStatus
                // The user cancelled the payment attempt
            } else if (resultCode == 1) {
                // The status message, when present, is logged, and the caller receives the same
                // cancelled status as a user cancel.
                val status = ResolveTaskHelper.getStatusFromIntent(data)
                status?.getStatusMessage()?.let{CrashlyticsManager.logMessage(it)}
                return GooglePayConstants.cancelledStatus
            }

        }
        // Reached for a different request code, or for a result code other than OK, CANCELED or 1.
        return null

    }



}
