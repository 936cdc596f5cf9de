/*
 * Rebuilds a PriceDetails from safe-parcel data by reading field headers up to the end given by
 * the object header. Fields 2 and 3 are strings and field 4 is an int. Any other id, including 1,
 * is skipped. After the end check, the values go to the constructor in field order.
 */
package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PriceDetailsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        String firstText = null;
        String secondText = null;
        // Stays 0, and the texts stay null, when their fields are absent.
        int number = 0;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            final int fieldId = SafeParcelReader.getFieldId(header);
            // The nested if-chain works like a switch on the field id.
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                    else {
                        number = SafeParcelReader.readInt(parcel, header);
                    }
                }
                else {
                    secondText = SafeParcelReader.createString(parcel, header);
                }
            }
            else {
                firstText = SafeParcelReader.createString(parcel, header);
            }
        }
        // Fails the read if decoding did not stop exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PriceDetails(firstText, secondText, number);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new PriceDetails[n];
    }
}
