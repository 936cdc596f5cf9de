package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PaymentDetailsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.C(parcel);
        String firstText = null;
        String secondText = null;
        String thirdText = null;
        String fourthText = null;
        String fifthText = null;
        String sixthText = null;
        String seventhText = null;
        String eighthText = null;
        String ninthText = null;
        boolean flag = false;
        String tenthText = null;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.t(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: {
                    firstText = SafeParcelReader.f(parcel, header);
                    continue;
                }
                case 3: {
                    secondText = SafeParcelReader.f(parcel, header);
                    continue;
                }
                case 4: {
                    thirdText = SafeParcelReader.f(parcel, header);
                    continue;
                }
                case 5: {
                    fourthText = SafeParcelReader.f(parcel, header);
                    continue;
                }
                case 6: {
                    fifthText = SafeParcelReader.f(parcel, header);
                    continue;
                }
                case 7: {
                    sixthText = SafeParcelReader.f(parcel, header);
                    continue;
                }
                case 8: {
                    seventhText = SafeParcelReader.f(parcel, header);
                    continue;
                }
                case 9: {
                    eighthText = SafeParcelReader.f(parcel, header);
                    continue;
                }
                case 10: {
                    ninthText = SafeParcelReader.f(parcel, header);
                    continue;
                }
                case 11: {
                    flag = SafeParcelReader.m(parcel, header);
                    continue;
                }
                case 12: {
                    tenthText = SafeParcelReader.f(parcel, header);
                    continue;
                }
                default: {
                    SafeParcelReader.B(parcel, header);
                    continue;
                }
            }
        }
        SafeParcelReader.k(parcel, end);
        return new PaymentDetails(firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, ninthText, flag, tenthText);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new PaymentDetails[n];
    }
}
