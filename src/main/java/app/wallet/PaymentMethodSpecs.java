/*
 * Wraps a list of strings and writes it as safe-parcel field 1. The list is left out of the parcel
 * when it is null. The full constructor stores the list reference it is given.
 */
package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

public final class PaymentMethodSpecs extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<PaymentMethodSpecs> CREATOR = new PaymentMethodSpecsCreator();
    /**
     * Raw list written with writeStringList, so it is expected to hold Strings.
     */
    ArrayList methods;

    @Override
    public void writeToParcel(@NonNull final Parcel parcel, final int n) {
        final int a = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null list leaves only the empty object header.
        SafeParcelWriter.writeStringList(parcel, 1, this.methods, false);
        SafeParcelWriter.finishObjectHeader(parcel, a);
    }

    private PaymentMethodSpecs() {
    }

    PaymentMethodSpecs(final ArrayList methods) {
        this.methods = methods;
    }
}
