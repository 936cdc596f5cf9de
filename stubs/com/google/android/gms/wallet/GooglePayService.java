// Stand-in for Google Pay: Google Play services' payment service and its payment sheet, a billing host that is not
// rebuilt here. It answers not ready to pay, and its sheet answers RESULT_CANCELED, unless a test's own call sets it
// ready and hands it the token of a payment: then the sheet answers RESULT_OK with the payment data parcelled into
// the intent, as the real sheet does.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.wallet.WalletConstants;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class GooglePayService {
    public static final String EXTRA_REQUEST = "com.google.android.gms.wallet.EXTRA_REQUEST";
    private static final int RESOLUTION_REQUIRED = 6;
    private static boolean readyToPay;
    private static String paymentToken;

    /** For tests only. */
    public static void setReadyToPay(final boolean ready) {
        readyToPay = ready;
    }

    /** For tests only: the token of the payment that the sheet answers with, or null for none. */
    public static void setPaymentToken(final String token) {
        paymentToken = token;
    }

    private final Context context;

    public GooglePayService(final Context context) {
        this.context = context;
    }

    public boolean isReadyToPay(final Parcelable request) {
        return readyToPay;
    }

    /** The status that asks the caller to let the user pay on the payment sheet. */
    public Status showPaymentSheet(final Parcelable request) {
        final Intent sheet = new Intent(context, Sheet.class).putExtra(EXTRA_REQUEST, request);
        return new Status(RESOLUTION_REQUIRED, "The payment sheet must be shown", sheet);
    }

    public static final class Sheet extends Activity {
        @Override
        protected void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (readyToPay && paymentToken != null) {
                setResult(RESULT_OK, new Intent().putExtra(WalletConstants.EXTRA_PAYMENT_DATA, paymentData(paymentToken)));
            } else {
                setResult(RESULT_CANCELED, new Intent());
            }
            finish();
        }
    }

    // The payment data as the service parcels it: field 4 is the proxy card, whose field 3 is the token.
    private static byte[] paymentData(final String token) {
        final Parcelable proxyCard = new AbstractSafeParcelable() {
            @Override
            public void writeToParcel(final Parcel parcel, final int flags) {
                final int start = SafeParcelWriter.beginObjectHeader(parcel);
                SafeParcelWriter.writeString(parcel, 3, token, false);
                SafeParcelWriter.finishObjectHeader(parcel, start);
            }
        };
        final Parcel parcel = Parcel.obtain();
        final int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 4, proxyCard, 0, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        final byte[] data = parcel.marshall();
        parcel.recycle();
        return data;
    }
}
