package app.wallet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.identity.intents.model.UserAddress;

public final class FullWalletCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.C(parcel);
        String firstText = null;
        BillingInfo billingInfo = null;
        UserAddress address = null;
        ProxyCard proxyCard = null;
        String secondText = null;
        Bundle firstBundle = null;
        String thirdText = null;
        Bundle secondBundle = null;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.t(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: {
                    firstText = SafeParcelReader.f(parcel, header);
                    continue;
                }
                case 2: {
                    billingInfo = SafeParcelReader.e(parcel, header, BillingInfo.CREATOR);
                    continue;
                }
                case 3: {
                    address = SafeParcelReader.e(parcel, header, UserAddress.CREATOR);
                    continue;
                }
                case 4: {
                    proxyCard = SafeParcelReader.e(parcel, header, ProxyCard.CREATOR);
                    continue;
                }
                case 5: {
                    secondText = SafeParcelReader.f(parcel, header);
                    continue;
                }
                case 6: {
                    firstBundle = SafeParcelReader.a(parcel, header);
                    continue;
                }
                case 7: {
                    thirdText = SafeParcelReader.f(parcel, header);
                    continue;
                }
                case 8: {
                    secondBundle = SafeParcelReader.a(parcel, header);
                    continue;
                }
                default: {
                    SafeParcelReader.B(parcel, header);
                    continue;
                }
            }
        }
        SafeParcelReader.k(parcel, end);
        return new FullWallet(firstText, billingInfo, address, proxyCard, secondText, firstBundle, thirdText, secondBundle);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new FullWallet[n];
    }
}
