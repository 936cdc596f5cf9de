/*
 * Holds deprecated payment details: ten strings and one boolean, written as safe-parcel fields 2
 * to 12. Strings are written with writeNull false, so null ones are left out, while the boolean is
 * written in every case. The no-arg constructor leaves every string null and eligible false. The
 * full constructor takes the values in field-number order.
 */
package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@Deprecated
public final class PaymentDetails extends AbstractSafeParcelable {
    /**
     * PaymentDetailsCreator decodes what writeToParcel produces.
     */
    public static final Parcelable.Creator<PaymentDetails> CREATOR = new PaymentDetailsCreator();
    String merchantOrderId;
    String accountId;
    String gatewayName;
    String gatewayMerchantId;
    String cardHolderName;
    String cardNetwork;
    String lastFourDigits;
    String billingAddressId;
    String shippingAddressId;
    boolean eligible;
    String rawToken;

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // Returns the header position that finishObjectHeader later fills with the total length.
        final int a = SafeParcelWriter.beginObjectHeader(parcel);
        // Field numbering starts at 2; no field 1 is written.
        SafeParcelWriter.writeString(parcel, 2, this.merchantOrderId, false);
        SafeParcelWriter.writeString(parcel, 3, this.accountId, false);
        SafeParcelWriter.writeString(parcel, 4, this.gatewayName, false);
        SafeParcelWriter.writeString(parcel, 5, this.gatewayMerchantId, false);
        SafeParcelWriter.writeString(parcel, 6, this.cardHolderName, false);
        SafeParcelWriter.writeString(parcel, 7, this.cardNetwork, false);
        SafeParcelWriter.writeString(parcel, 8, this.lastFourDigits, false);
        SafeParcelWriter.writeString(parcel, 9, this.billingAddressId, false);
        SafeParcelWriter.writeString(parcel, 10, this.shippingAddressId, false);
        // eligible is the only non-string field and is written even when false. Example: an object
        // from the no-arg constructor produces a parcel with field 11 alone.
        SafeParcelWriter.writeBoolean(parcel, 11, this.eligible);
        SafeParcelWriter.writeString(parcel, 12, this.rawToken, false);
        // Writes the length back into the header reserved at a, which lets a reader find where
        // this object ends.
        SafeParcelWriter.finishObjectHeader(parcel, a);
    }

    PaymentDetails() {
    }

    /**
     * Argument order matches fields 2 through 12.
     */
    PaymentDetails(final String merchantOrderId, final String accountId, final String gatewayName, final String gatewayMerchantId, final String cardHolderName, final String cardNetwork, final String lastFourDigits, final String billingAddressId, final String shippingAddressId, final boolean eligible, final String rawToken) {
        this.merchantOrderId = merchantOrderId;
        this.accountId = accountId;
        this.gatewayName = gatewayName;
        this.gatewayMerchantId = gatewayMerchantId;
        this.cardHolderName = cardHolderName;
        this.cardNetwork = cardNetwork;
        this.lastFourDigits = lastFourDigits;
        this.billingAddressId = billingAddressId;
        this.shippingAddressId = shippingAddressId;
        this.eligible = eligible;
        this.rawToken = rawToken;
    }
}
