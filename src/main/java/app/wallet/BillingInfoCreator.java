/*
 * Rebuilds a BillingInfo from safe-parcel data. It reads the object header to find where this
 * object's bytes end, then reads field headers until that end, storing each known field id in a
 * local. Fields 1 to 3 are strings, 4 is an int, and 5 is a nested UserAddress decoded by that
 * type's own creator. After the loop the end position is checked, and the locals are passed to the
 * constructor in field-id order 1 to 5.
 */
package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.identity.intents.model.UserAddress;

public final class BillingInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // end is the absolute parcel position where this object's payload stops, and it bounds the
        // loop below.
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        String firstText = null;
        String secondText = null;
        String thirdText = null;
        UserAddress address = null;
        // A field missing from the parcel keeps its default here: null for the texts and address,
        // 0 for the number.
        int number = 0;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: {
                    firstText = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 2: {
                    secondText = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 3: {
                    thirdText = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 4: {
                    number = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 5: {
                    address = SafeParcelReader.createParcelable(parcel, header, UserAddress.CREATOR);
                    continue;
                }
                default: {
                    // Unknown ids are skipped by their encoded size, so a parcel carrying extra
                    // fields still decodes.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }
        // Fails the read unless the position has landed exactly on end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BillingInfo(firstText, secondText, thirdText, number, address);
    }

    @Override
    public final Object[] newArray(final int n) {
        // Returns an array of n null slots, as Parcelable.Creator requires.
        return new BillingInfo[n];
    }
}
