/*
 * Rebuilds a TokenizationParameters from a SafeParcelable parcel: an int under id 2 and a Bundle
 * under id 3. They are read in any order up to the end that the object header gives, and other ids
 * are skipped by their size.
 */
package app.wallet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TokenizationParametersCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        // Absent ids leave 0 for the number and null for the bundle; a repeated id keeps its last
        // value.
        int number = 0;
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: {
                    number = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 3: {
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    continue;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TokenizationParameters(number, bundle);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new TokenizationParameters[n];
    }
}
