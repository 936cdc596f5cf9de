/*
 * Rebuilds a CardRequirements from safe-parcel data by reading field headers until the end given
 * by the object header. Field 1 is a list of Integers, fields 2 and 3 are booleans, and field 4 is
 * an int; any other id is skipped. The nested if-chain works like a switch on the field id. The
 * locals reach the constructor in field-id order 1 to 4.
 */
package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class CardRequirementsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // Gives the absolute end position of this object, which bounds the loop and is checked
        // after it.
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<Integer> integers = null;
        boolean secondFlag = false;
        int number = 0;
        // field 2 is true unless the parcel says otherwise
        boolean firstFlag = true;
        // Example: a parcel that holds only field 4 = 7 yields a null list, firstFlag true,
        // secondFlag false and number 7.
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            final int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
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
                        secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                else {
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                }
            }
            else {
                integers = SafeParcelReader.createIntegerList(parcel, header);
            }
        }
        // Fails the read if decoding did not stop exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CardRequirements(integers, firstFlag, secondFlag, number);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new CardRequirements[n];
    }
}
