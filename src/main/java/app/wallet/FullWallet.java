/*
 * Carries the outcome of a payment: transaction ids, billing info, shipping address, card proxy,
 * email and two bundles. getFromIntent rebuilds it from the raw bytes kept in an Intent extra by
 * unmarshalling them into a pooled Parcel and passing that to CREATOR. writeToParcel is the
 * reverse and writes the eight fields under safe-parcel ids 1 to 8. The same layout therefore has
 * to hold on both sides for a wallet to survive the round trip through the byte extra.
 */
package app.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.identity.intents.model.UserAddress;

public final class FullWallet extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<FullWallet> CREATOR = new FullWalletCreator();
    String googleTransactionId;
    BillingInfo billingInfo;
    UserAddress shippingAddress;
    ProxyCard proxyCard;
    String email;
    Bundle paymentMethodData;
    String merchantTransactionId;
    Bundle extraData;

    /** The payment data that the payment sheet parcelled into its result, or null when it holds none. */
    @Nullable
    public static FullWallet getFromIntent(@NonNull final Intent intent) {
        // getByteArrayExtra gives null when the extra is absent or holds another type, and both
        // cases end in a null result.
        final byte[] data = intent.getByteArrayExtra(WalletConstants.EXTRA_PAYMENT_DATA);
        if (data == null) {
            return null;
        }
        // Parcel.obtain takes a Parcel from a shared pool, and the finally block hands it back
        // with recycle even when reading throws.
        final Parcel parcel = Parcel.obtain();
        try {
            // unmarshall leaves the read position at the end of the copied bytes, so without the
            // reset below the creator would read nothing.
            parcel.unmarshall(data, 0, data.length);
            parcel.setDataPosition(0);
            // The wallet is built completely inside the try, because once recycle runs in finally
            // the Parcel may be reused elsewhere.
            return CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Null when the wallet carries no card proxy.
     */
    @Nullable
    public ProxyCard getProxyCard() {
        return this.proxyCard;
    }

    @Override
    public void writeToParcel(@NonNull final Parcel parcel, final int n) {
        // Same header pattern as BillingInfo: all eight writes must stay between begin and finish.
        final int a = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.googleTransactionId, false);
        // Nested parcelables receive the caller's flags n, and a null one is skipped rather than
        // written.
        SafeParcelWriter.writeParcelable(parcel, 2, this.billingInfo, n, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.shippingAddress, n, false);
        SafeParcelWriter.writeParcelable(parcel, 4, this.proxyCard, n, false);
        SafeParcelWriter.writeString(parcel, 5, this.email, false);
        // Bundles are written whole under ids 6 and 8, and with writeNull false a null bundle
        // leaves its id absent.
        SafeParcelWriter.writeBundle(parcel, 6, this.paymentMethodData, false);
        SafeParcelWriter.writeString(parcel, 7, this.merchantTransactionId, false);
        SafeParcelWriter.writeBundle(parcel, 8, this.extraData, false);
        SafeParcelWriter.finishObjectHeader(parcel, a);
    }

    /**
     * Package-private, so instances are built only from within app.wallet.
     */
    FullWallet(final String googleTransactionId, final BillingInfo billingInfo, final UserAddress shippingAddress, final ProxyCard proxyCard, final String email, final Bundle paymentMethodData, final String merchantTransactionId, final Bundle extraData) {
        this.googleTransactionId = googleTransactionId;
        this.billingInfo = billingInfo;
        this.shippingAddress = shippingAddress;
        this.proxyCard = proxyCard;
        this.email = email;
        this.paymentMethodData = paymentMethodData;
        this.merchantTransactionId = merchantTransactionId;
        this.extraData = extraData;
    }
}
