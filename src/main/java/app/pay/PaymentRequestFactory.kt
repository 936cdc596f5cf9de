/*
 * Builds the two wallet requests that GooglePayManager sends: a readiness check and a payment data
 * request. Both list the same card networks and payment methods, so a change to one should be made
 * to the other as well.
 */
package app.pay

import app.wallet.CardRequirements
import app.wallet.IsReadyToPayRequest
import app.wallet.PaymentDataRequest
import app.wallet.PriceDetails
import app.wallet.TokenizationParameters

object PaymentRequestFactory {

    fun createPaymentDataRequest(currency: String, merchantId: String, gateway: String): PaymentDataRequest {
        // Only the price status and the currency are set here; no amount is included.
        val transactionInfo = PriceDetails
            .newBuilder()
            .setTotalPriceStatus(1)
            .setCurrencyCode(currency)
            .build()


        val cardRequirements =
            CardRequirements.newBuilder()
                .addAllowedCardNetworks(listOf(5, 4)).build()

        // Carries the caller's merchant id and gateway name as tokenization parameters, so the
        // token returned is meant for that gateway.
        val tokenizationParameters =
            TokenizationParameters.newBuilder().setTokenizationType(1).addParameter("gatewayMerchantId", merchantId).addParameter("gateway", gateway).build()

        return PaymentDataRequest.newBuilder()
            .setTransactionInfo(transactionInfo)
            .addAllowedPaymentMethod(1)
            .addAllowedPaymentMethod(2).setCardRequirements(cardRequirements).setTokenizationParameters(tokenizationParameters).build()
    }


    fun createIsReadyToPayRequest(): IsReadyToPayRequest {
        return IsReadyToPayRequest.newBuilder()
            .addAllowedCardNetwork(5)
            .addAllowedCardNetwork(4)
            .addAllowedPaymentMethod(1)
            .addAllowedPaymentMethod(2)
            .build()
    }
}
