package app.pay

import t8.d_2
import t8.f_2
import t8.k_2
import t8.m_2
import t8.p_2

object PaymentRequestFactory {

    fun createPaymentDataRequest(currency: String, merchantId: String, gateway: String): k_2 {
        val cardPaymentMethod = p_2
            .u()
            .c(1)
            .b(currency)
            .a()


        val cardAllowedMethods =
            d_2.u()
                .a(listOf(5, 4)).b();

        val merchantInfo =
            m_2.u().c(1).a("gatewayMerchantId", merchantId).a("gateway", gateway).b()

        return k_2.u()
            .e(cardPaymentMethod)
            .a(1)
            .a(2).c(cardAllowedMethods).d(merchantInfo).b()
    }


    fun createIsReadyToPayRequest(): f_2 {
        return f_2.u()
            .a(5)
            .a(4)
            .b(1)
            .b(2)
            .c()
    }
}
