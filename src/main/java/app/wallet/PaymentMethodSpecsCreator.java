/*
 * Rebuilds a PaymentMethodSpecs from a SafeParcelable parcel that holds one string list under id
 * 1. The list stays null when that id is absent.
 */
package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class PaymentMethodSpecsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<String> texts = null;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            // Every other id is skipped by its size, and if id 1 appears twice, the later list is
            // kept.
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
            else {
                texts = SafeParcelReader.createStringList(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PaymentMethodSpecs(texts);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new PaymentMethodSpecs[n];
    }
}
