/*
 * Rebuilds a PaymentDetails from a SafeParcelable parcel. It holds nine strings under ids 2 to 10,
 * a flag under id 11 and one more string under id 12. Fields are read in any order until the
 * object's end, then passed to the constructor in id order.
 */
package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PaymentDetailsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // The returned end bounds the loop, and readHeader gives each field's id and size.
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        String firstText = null;
        String secondText = null;
        String thirdText = null;
        String fourthText = null;
        String fifthText = null;
        String sixthText = null;
        String seventhText = null;
        String eighthText = null;
        String ninthText = null;
        // Any id missing from the parcel leaves its value null, or false for the flag.
        boolean flag = false;
        String tenthText = null;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: {
                    firstText = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 3: {
                    secondText = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 4: {
                    thirdText = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 5: {
                    fourthText = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 6: {
                    fifthText = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 7: {
                    sixthText = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 8: {
                    seventhText = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 9: {
                    eighthText = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 10: {
                    ninthText = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 11: {
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 12: {
                    tenthText = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                // Ids outside 2 to 12, id 1 among them, are skipped by their declared size, so the
                // next header is read in step.
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }
        // Fails unless reading stopped exactly at the end that the header gave.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The flag sits between the ninth and tenth strings, just as its id 11 falls between ids
        // 10 and 12.
        return new PaymentDetails(firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, ninthText, flag, tenthText);
    }

    @Override
    public final Object[] newArray(final int n) {
        // Returns an array of n empty slots.
        return new PaymentDetails[n];
    }
}
