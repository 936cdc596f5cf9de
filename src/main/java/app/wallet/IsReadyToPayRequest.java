/*
 * Holds the question of whether payment is possible and writes it as a SafeParcelable under field
 * ids 2, 4, 5, 6, 7 and 8. newBuilder pairs a fresh empty instance with an inner builder that
 * edits it in place, and build returns that same instance. The builder fills only the two integer
 * lists. The merchant name, country code, flag and JSON text come only from the package
 * constructor or from package code that sets the fields, and otherwise stay null or false.
 */
package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

public final class IsReadyToPayRequest extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<IsReadyToPayRequest> CREATOR = new IsReadyToPayRequestCreator();
    /**
     * Both lists stay null until their first add, and a null list is left out of the parcel rather
     * than written as null.
     */
    ArrayList<Integer> allowedCardNetworks;
    String merchantName;
    String countryCode;
    ArrayList<Integer> allowedPaymentMethods;
    boolean existingPaymentMethodRequired;
    String json;

    @NonNull
    public static IsReadyToPayRequestBuilder newBuilder() {
        return new IsReadyToPayRequest().new IsReadyToPayRequestBuilder();
    }

    private IsReadyToPayRequest() {
    }

    @Override
    public void writeToParcel(@NonNull final Parcel parcel, final int n) {
        // Ids 1 and 3 are not written here, so a reader finds those fields absent; null strings
        // are omitted the same way.
        final int a = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeIntegerList(parcel, 2, this.allowedCardNetworks, false);
        SafeParcelWriter.writeString(parcel, 4, this.merchantName, false);
        SafeParcelWriter.writeString(parcel, 5, this.countryCode, false);
        SafeParcelWriter.writeIntegerList(parcel, 6, this.allowedPaymentMethods, false);
        SafeParcelWriter.writeBoolean(parcel, 7, this.existingPaymentMethodRequired);
        SafeParcelWriter.writeString(parcel, 8, this.json, false);
        SafeParcelWriter.finishObjectHeader(parcel, a);
    }

    /**
     * Keeps the given lists themselves, not copies, so the caller's later changes to them show in
     * any parcel written afterwards.
     */
    IsReadyToPayRequest(final ArrayList<Integer> allowedCardNetworks, final String merchantName, final String countryCode, final ArrayList<Integer> allowedPaymentMethods, final boolean existingPaymentMethodRequired, final String json) {
        this.allowedCardNetworks = allowedCardNetworks;
        this.merchantName = merchantName;
        this.countryCode = countryCode;
        this.allowedPaymentMethods = allowedPaymentMethods;
        this.existingPaymentMethodRequired = existingPaymentMethodRequired;
        this.json = json;
    }

    public final class IsReadyToPayRequestBuilder {
        private IsReadyToPayRequestBuilder() {
        }

        @NonNull
        public IsReadyToPayRequestBuilder addAllowedCardNetwork(final int allowedCardNetwork) {
            // Adding the same network twice keeps both entries, in call order.
            if (IsReadyToPayRequest.this.allowedCardNetworks == null) {
                IsReadyToPayRequest.this.allowedCardNetworks = new ArrayList<>();
            }
            IsReadyToPayRequest.this.allowedCardNetworks.add(allowedCardNetwork);
            return this;
        }

        @NonNull
        public IsReadyToPayRequestBuilder addAllowedPaymentMethod(final int allowedPaymentMethod) {
            if (IsReadyToPayRequest.this.allowedPaymentMethods == null) {
                IsReadyToPayRequest.this.allowedPaymentMethods = new ArrayList<>();
            }
            IsReadyToPayRequest.this.allowedPaymentMethods.add(allowedPaymentMethod);
            return this;
        }

        @NonNull
        public IsReadyToPayRequest build() {
            return IsReadyToPayRequest.this;
        }
    }
}
