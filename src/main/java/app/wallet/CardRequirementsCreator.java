package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class CardRequirementsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.C(parcel);
        ArrayList<Integer> integers = null;
        boolean secondFlag = false;
        int number = 0;
        // field 2 is true unless the parcel says otherwise
        boolean firstFlag = true;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.t(parcel);
            final int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            SafeParcelReader.B(parcel, header);
                        }
                        else {
                            number = SafeParcelReader.v(parcel, header);
                        }
                    }
                    else {
                        secondFlag = SafeParcelReader.m(parcel, header);
                    }
                }
                else {
                    firstFlag = SafeParcelReader.m(parcel, header);
                }
            }
            else {
                integers = SafeParcelReader.d(parcel, header);
            }
        }
        SafeParcelReader.k(parcel, end);
        return new CardRequirements(integers, firstFlag, secondFlag, number);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new CardRequirements[n];
    }
}
