/*
 * Describes a payment data request and writes it to safe-parcel fields 1 to 11. newBuilder makes a
 * fresh empty request and binds an inner builder to it. The builder's setters write straight into
 * that request's fields, so no copy is made, and build checks the fields and returns the same
 * instance. A later setter call on that builder therefore changes a request that has already been
 * built. The package-private full constructor takes every value in field-number order.
 */
package app.wallet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

public final class PaymentDataRequest extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<PaymentDataRequest> CREATOR = new PaymentDataRequestCreator();
    /**
     * Starts as true, so a builder-made request writes true for field 9 unless a value is given
     * through the full constructor.
     */
    boolean allowPrepaidCards = true;
    boolean shippingAddressRequired;
    boolean phoneNumberRequired;
    CardRequirements cardRequirements;
    boolean emailRequired;
    PaymentMethodSpecs paymentMethodSpecs;
    /**
     * Raw list that the builder fills with autoboxed Integers; it is written with writeIntegerList
     * as field 6.
     */
    ArrayList allowedPaymentMethods;
    TokenizationParameters tokenizationParameters;
    PriceDetails transactionInfo;
    String merchantName;
    @Nullable Bundle extraData;

    @NonNull
    @Deprecated
    public static PaymentDataRequestBuilder newBuilder() {
        // The qualified new binds the inner builder to the request created here; that builder has
        // access only to this one instance.
        return new PaymentDataRequest().new PaymentDataRequestBuilder(null);
    }

    @Deprecated
    public final class PaymentDataRequestBuilder {
        PaymentDataRequestBuilder(PaymentDataRequestAccessor accessor) {
        }

        @NonNull
        public PaymentDataRequestBuilder setCardRequirements(@NonNull final CardRequirements cardRequirements) {
            PaymentDataRequest.this.cardRequirements = cardRequirements;
            return this;
        }

        @NonNull
        public PaymentDataRequestBuilder setTransactionInfo(@NonNull final PriceDetails transactionInfo) {
            PaymentDataRequest.this.transactionInfo = transactionInfo;
            return this;
        }

        @NonNull
        public PaymentDataRequestBuilder setTokenizationParameters(@NonNull final TokenizationParameters tokenizationParameters) {
            PaymentDataRequest.this.tokenizationParameters = tokenizationParameters;
            return this;
        }

        @NonNull
        public PaymentDataRequestBuilder addAllowedPaymentMethod(final int allowedPaymentMethod) {
            // The list is created on the first add and stays null until then, which build checks.
            if (PaymentDataRequest.this.allowedPaymentMethods == null) {
                PaymentDataRequest.this.allowedPaymentMethods = new ArrayList<>();
            }
            // Each add appends, so duplicate method values are kept; for example, adding 1 twice
            // gives [1, 1].
            PaymentDataRequest.this.allowedPaymentMethods.add(allowedPaymentMethod);
            return this;
        }

        @NonNull
        public PaymentDataRequest build() {
            // When merchantName is already non-null, the request is returned without any of the
            // checks below.
            if (PaymentDataRequest.this.merchantName != null) {
                return PaymentDataRequest.this;
            }
            // checkNotNull throws NullPointerException carrying this message when no allowed
            // method has been added.
            Preconditions.checkNotNull(PaymentDataRequest.this.allowedPaymentMethods, "Allowed payment methods must be set! You can set it through addAllowedPaymentMethod() or addAllowedPaymentMethods() in the PaymentDataRequest Builder.");
            Preconditions.checkNotNull(PaymentDataRequest.this.cardRequirements, "Card requirements must be set!");
            // Transaction info is required only when tokenization parameters are set. If both are
            // null the request passes; if only transactionInfo is null, it throws.
            if (PaymentDataRequest.this.tokenizationParameters != null) {
                Preconditions.checkNotNull(PaymentDataRequest.this.transactionInfo, "Transaction info must be set if paymentMethodTokenizationParameters is set!");
            }
            return PaymentDataRequest.this;
        }
    }

    private PaymentDataRequest() {
    }

    @Override
    public void writeToParcel(@NonNull final Parcel parcel, final int n) {
        // beginObjectHeader reserves a header and returns its position, and finishObjectHeader
        // writes the final length there, which the reader later uses as its end bound.
        final int a = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.shippingAddressRequired);
        SafeParcelWriter.writeBoolean(parcel, 2, this.phoneNumberRequired);
        // With writeNull false, a null value is left out of the parcel, so the reader sees its
        // default for that field.
        SafeParcelWriter.writeParcelable(parcel, 3, this.cardRequirements, n, false);
        SafeParcelWriter.writeBoolean(parcel, 4, this.emailRequired);
        SafeParcelWriter.writeParcelable(parcel, 5, this.paymentMethodSpecs, n, false);
        SafeParcelWriter.writeIntegerList(parcel, 6, this.allowedPaymentMethods, false);
        SafeParcelWriter.writeParcelable(parcel, 7, this.tokenizationParameters, n, false);
        SafeParcelWriter.writeParcelable(parcel, 8, this.transactionInfo, n, false);
        // Booleans are written even when false, so fields 1, 2, 4 and 9 are always present.
        SafeParcelWriter.writeBoolean(parcel, 9, this.allowPrepaidCards);
        SafeParcelWriter.writeString(parcel, 10, this.merchantName, false);
        SafeParcelWriter.writeBundle(parcel, 11, this.extraData, false);
        SafeParcelWriter.finishObjectHeader(parcel, a);
    }

    /**
     * Parameters follow field numbers 1 to 11 as written by writeToParcel.
     */
    PaymentDataRequest(final boolean shippingAddressRequired, final boolean phoneNumberRequired, final CardRequirements cardRequirements, final boolean emailRequired, final PaymentMethodSpecs paymentMethodSpecs, final ArrayList allowedPaymentMethods, final TokenizationParameters tokenizationParameters, final PriceDetails transactionInfo, final boolean allowPrepaidCards, final String merchantName, @Nullable final Bundle extraData) {
        this.shippingAddressRequired = shippingAddressRequired;
        this.phoneNumberRequired = phoneNumberRequired;
        this.cardRequirements = cardRequirements;
        this.emailRequired = emailRequired;
        this.paymentMethodSpecs = paymentMethodSpecs;
        this.allowedPaymentMethods = allowedPaymentMethods;
        this.tokenizationParameters = tokenizationParameters;
        this.transactionInfo = transactionInfo;
        this.allowPrepaidCards = allowPrepaidCards;
        this.merchantName = merchantName;
        this.extraData = extraData;
    }
}
