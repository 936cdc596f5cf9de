/*
 * Describes a transaction price as a total, a currency code and a price status, written to a
 * Parcel under safe-parcel ids 2 to 4. newBuilder creates a blank instance and returns an inner
 * builder bound to it. Each setter writes straight into that instance, and build returns the same
 * object rather than a copy.
 */
package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** The transaction's price: what PaymentDataRequest calls its transaction info. */
public final class PriceDetails extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<PriceDetails> CREATOR = new PriceDetailsCreator();
    String totalPrice;
    String currencyCode;
    int totalPriceStatus;

    @NonNull
    public static PriceDetailsBuilder newBuilder() {
        // The builder keeps no fields of its own. Calling build twice gives the same instance, and
        // a setter called after build still changes the object already handed out.
        return new PriceDetails().new PriceDetailsBuilder();
    }

    private PriceDetails() {
    }

    @Override
    public void writeToParcel(@NonNull final Parcel parcel, final int n) {
        final int a = SafeParcelWriter.beginObjectHeader(parcel);
        // A null string is skipped instead of written, because writeNull is false.
        SafeParcelWriter.writeString(parcel, 2, this.totalPrice, false);
        SafeParcelWriter.writeString(parcel, 3, this.currencyCode, false);
        // Always written, so an unset status goes out as 0.
        SafeParcelWriter.writeInt(parcel, 4, this.totalPriceStatus);
        SafeParcelWriter.finishObjectHeader(parcel, a);
    }

    /**
     * Package-private constructor that sets all three values at once, without going through the
     * builder.
     */
    PriceDetails(final String totalPrice, final String currencyCode, final int totalPriceStatus) {
        this.totalPrice = totalPrice;
        this.currencyCode = currencyCode;
        this.totalPriceStatus = totalPriceStatus;
    }

    /**
     * Non-static inner class, so each builder is tied to the one PriceDetails that newBuilder
     * created.
     */
    public final class PriceDetailsBuilder {
        private PriceDetailsBuilder() {
        }

        @NonNull
        public PriceDetailsBuilder setTotalPriceStatus(final int totalPriceStatus) {
            // PriceDetails.this is that enclosing instance, so the change is visible at once
            // through any reference to it.
            PriceDetails.this.totalPriceStatus = totalPriceStatus;
            return this;
        }

        @NonNull
        public PriceDetailsBuilder setCurrencyCode(@NonNull final String currencyCode) {
            PriceDetails.this.currencyCode = currencyCode;
            return this;
        }

        @NonNull
        public PriceDetails build() {
            return PriceDetails.this;
        }
    }
}
