package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PriceDetailsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.C(parcel);
        String firstText = null;
        String secondText = null;
        int number = 0;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.t(parcel);
            final int fieldId = SafeParcelReader.getFieldId(header);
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
                    secondText = SafeParcelReader.f(parcel, header);
                }
            }
            else {
                firstText = SafeParcelReader.f(parcel, header);
            }
        }
        SafeParcelReader.k(parcel, end);
        return new PriceDetails(firstText, secondText, number);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new PriceDetails[n];
    }
}
