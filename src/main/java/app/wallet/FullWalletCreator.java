/*
 * Rebuilds a FullWallet from safe-parcel data. It reads field headers up to the end given by the
 * object header, and fills eight locals from ids 1 to 8. Those ids hold strings, two Bundles, and
 * nested BillingInfo, UserAddress and ProxyCard objects. Each nested object is decoded by its own
 * type's CREATOR, which reads its own header and end inside this one. Unknown ids are skipped, the
 * end position is checked, and the values are passed to the constructor in field-id order.
 */
package app.wallet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.identity.intents.model.UserAddress;

public final class FullWalletCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // Absolute end of this object's payload; nested objects read below must finish inside it.
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        String firstText = null;
        BillingInfo billingInfo = null;
        UserAddress address = null;
        ProxyCard proxyCard = null;
        String secondText = null;
        Bundle firstBundle = null;
        String thirdText = null;
        Bundle secondBundle = null;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: {
                    firstText = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 2: {
                    // BillingInfo.CREATOR reads the nested header and field loop, so
                    // BillingInfoCreator runs inside this loop.
                    billingInfo = SafeParcelReader.createParcelable(parcel, header, BillingInfo.CREATOR);
                    continue;
                }
                case 3: {
                    address = SafeParcelReader.createParcelable(parcel, header, UserAddress.CREATOR);
                    continue;
                }
                case 4: {
                    proxyCard = SafeParcelReader.createParcelable(parcel, header, ProxyCard.CREATOR);
                    continue;
                }
                case 5: {
                    secondText = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 6: {
                    // Fields 6 and 8 are both Bundles and are told apart only by field id.
                    firstBundle = SafeParcelReader.createBundle(parcel, header);
                    continue;
                }
                case 7: {
                    thirdText = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 8: {
                    secondBundle = SafeParcelReader.createBundle(parcel, header);
                    continue;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }
        // Fails the read unless the position has landed exactly on end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Constructor argument order matches field ids 1 through 8; a field absent from the parcel
        // is passed as null.
        return new FullWallet(firstText, billingInfo, address, proxyCard, secondText, firstBundle, thirdText, secondBundle);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new FullWallet[n];
    }
}
