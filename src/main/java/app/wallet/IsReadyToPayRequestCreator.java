/*
 * Rebuilds an IsReadyToPayRequest from safe-parcel data by reading field headers up to the end
 * given by the object header. It reads ids 2, 4, 5, 6, 7 and 8: two Integer lists, three strings
 * and one boolean. Ids 1 and 3 have no case, so if they are present they are skipped like any
 * unknown field. The position is checked against end, and the values go to the constructor in
 * ascending id order.
 */
package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class IsReadyToPayRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // Absolute end position of this object; the loop stops there.
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<Integer> firstIntegers = null;
        String firstText = null;
        String secondText = null;
        ArrayList<Integer> secondIntegers = null;
        String thirdText = null;
        // Remains false when field 7 is absent; the lists and texts remain null.
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                // Numbering starts at 2 here; a field with id 1 goes to the default branch.
                case 2: {
                    firstIntegers = SafeParcelReader.createIntegerList(parcel, header);
                    continue;
                }
                case 4: {
                    firstText = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 5: {
                    secondText = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 6: {
                    secondIntegers = SafeParcelReader.createIntegerList(parcel, header);
                    continue;
                }
                case 7: {
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 8: {
                    thirdText = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                default: {
                    // Skipping by encoded size keeps the read aligned for the next header.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }
        // Fails the read if decoding did not stop exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IsReadyToPayRequest(firstIntegers, firstText, secondText, secondIntegers, flag, thirdText);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new IsReadyToPayRequest[n];
    }
}
