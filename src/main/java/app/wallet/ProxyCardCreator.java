package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ProxyCardCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.C(parcel);
        int number = 0;
        String text = null;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.t(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: {
                    number = SafeParcelReader.v(parcel, header);
                    continue;
                }
                case 3: {
                    text = SafeParcelReader.f(parcel, header);
                    continue;
                }
                default: {
                    SafeParcelReader.B(parcel, header);
                    continue;
                }
            }
        }
        SafeParcelReader.k(parcel, end);
        return new ProxyCard(number, text);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new ProxyCard[n];
    }
}
