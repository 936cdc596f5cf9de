/*
 * Checks that the wallet model classes come back unchanged from an android Parcel, and that their
 * builders refuse incomplete input. roundTrip writes a value, rewinds and reads it back through
 * the class's CREATOR. Each fields helper flattens an object, its nested objects included, into
 * one list, so a single assertEquals compares before and after. One test writes a parcel by hand
 * with SafeParcelWriter to show that a field id the reader does not know is skipped. The
 * Robolectric runner supplies a working Parcel and Bundle on the JVM.
 */
package app.wallet

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.identity.intents.model.UserAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WalletTest {
    private fun <T> roundTrip(value: Parcelable, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        // Writing leaves the position at the end, so without this rewind the creator would read
        // past the data.
        parcel.setDataPosition(0)
        // The value is read before the parcel is recycled, because a recycled parcel may be
        // reused.
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    // Every field holds a value other than its default, so a field that is lost shows.
    private fun fields(request: PaymentDataRequest) = with(request) {
        // Bundles are checked through one key each, and nested objects become lists of their own
        // fields, so a field lost at any depth changes the list.
        listOf(
            shippingAddressRequired, phoneNumberRequired, emailRequired, paymentMethodSpecs.methods, allowedPaymentMethods,
            allowPrepaidCards, merchantName, extraData!!.getInt("extra"),
            with(cardRequirements) { listOf(allowedCardNetworks, allowPrepaidCards, billingAddressRequired, billingAddressFormat) },
            with(tokenizationParameters) { listOf(tokenizationType, parameters.getString("gateway")) },
            with(transactionInfo) { listOf(totalPrice, currencyCode, totalPriceStatus) },
        )
    }

    private fun fields(wallet: FullWallet) = with(wallet) {
        // The addresses are compared only by whether they are present.
        listOf(
            googleTransactionId, shippingAddress != null, email, paymentMethodData.getString("a"), merchantTransactionId,
            extraData.getString("c"), proxyCard.cardType, proxyCard.token,
            with(billingInfo) { listOf(name, emailAddress, phoneNumber, addressFormat, address != null) },
        )
    }

    @Test
    fun paymentDataRequestKeepsEveryFieldThroughAParcel() {
        val request = PaymentDataRequest(
            true, true, CardRequirements(arrayListOf(5, 4), false, true, 2), true,
            PaymentMethodSpecs(arrayListOf("CARD")), arrayListOf(1, 2),
            TokenizationParameters(1, Bundle().apply { putString("gateway", "cloudpayments") }),
            PriceDetails("100.50", "RUB", 3), false, "Roller", Bundle().apply { putInt("extra", 1) },
        )
        // The list from the original and the list from the copy must match element for element.
        assertEquals(fields(request), fields(roundTrip(request, PaymentDataRequest.CREATOR)))
    }

    @Test
    fun fullWalletKeepsEveryFieldAndSkipsAnUnknownOne() {
        val billing = BillingInfo("Ivan", "ivan@example.org", "+7 900", 1, UserAddress())
        val wallet = FullWallet(
            "gt-1", billing, UserAddress(), ProxyCard(2, "tok_1"), "ivan@example.org",
            Bundle().apply { putString("a", "b") }, "mt-1", Bundle().apply { putString("c", "d") },
        )
        assertEquals(fields(wallet), fields(roundTrip(wallet, FullWallet.CREATOR)))

        // A parcel is built by hand: an object header, then a string under id 99, which the
        // FullWallet creator does not read, then a ProxyCard under id 4.
        val parcel = Parcel.obtain()
        // This reserves the object's size slot, which finishObjectHeader fills once the fields are
        // written.
        val start = SafeParcelWriter.beginObjectHeader(parcel)
        SafeParcelWriter.writeString(parcel, 99, "from a newer service", false)
        SafeParcelWriter.writeParcelable(parcel, 4, ProxyCard(2, "tok_2"), 0, false)
        SafeParcelWriter.finishObjectHeader(parcel, start)
        parcel.setDataPosition(0)
        // Getting tok_2 shows that the reader skipped field 99 by its recorded size and still
        // found field 4, the field that holds proxyCard.
        assertEquals("tok_2", FullWallet.CREATOR.createFromParcel(parcel).proxyCard.token)
        parcel.recycle()
    }

    @Test
    fun buildersRefuseIncompleteRequests() {
        val card = CardRequirements.newBuilder().addAllowedCardNetworks(listOf(5)).build()
        val tokenization = TokenizationParameters.newBuilder().addParameter("gateway", "cloudpayments").build()
        // This runs the build and returns the thrown exception's message; assertThrows fails the
        // test if nothing is thrown, and RuntimeException covers both null and argument checks.
        fun message(build: () -> Any) = assertThrows(RuntimeException::class.java) { build() }.message!!

        // Only the start is compared, so the message may carry more text after it.
        assertTrue(message { PaymentDataRequest.newBuilder().setCardRequirements(card).build() }.startsWith("Allowed payment methods must be set!"))
        assertEquals("Card requirements must be set!", message { PaymentDataRequest.newBuilder().addAllowedPaymentMethod(1).build() })
        // Setting tokenization parameters makes transaction info required, even with methods and
        // card requirements set.
        assertEquals("Transaction info must be set if paymentMethodTokenizationParameters is set!", message {
            PaymentDataRequest.newBuilder().addAllowedPaymentMethod(1).setCardRequirements(card).setTokenizationParameters(tokenization).build()
        })
        // An empty name or value is refused inside addParameter itself, before any build.
        assertEquals("Tokenization parameter name must not be empty", message { TokenizationParameters.newBuilder().addParameter("", "x") })
        assertEquals("Tokenization parameter value must not be empty", message { TokenizationParameters.newBuilder().addParameter("gateway", "") })
    }

    @Test
    fun walletOptionsRefuseAnInvalidEnvironment() {
        val builder = Wallet.WalletOptions.WalletOptionsBuilder()
        // The rejected value 5 leaves the builder usable, and environment 1 is then accepted and
        // kept.
        assertEquals("Invalid environment value 5", assertThrows(IllegalArgumentException::class.java) { builder.setEnvironment(5) }.message)
        assertEquals(1, builder.setEnvironment(1).build().environment)
    }
}
