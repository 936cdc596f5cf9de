/*
 * Rebuilds a PaymentDataRequest from a SafeParcelable parcel. Fields may arrive in any order, and
 * each header gives its id and size. The values found are passed to the constructor in id order 1
 * to 11, and any id not found keeps its default.
 */
package app.wallet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class PaymentDataRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // validateObjectHeader returns the position where this object ends. The loop stops there,
        // so whatever follows in the parcel is not read.
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        // An absent field keeps these defaults: false for the flags and null for the objects,
        // list, text and bundle. For example, a parcel holding only field 3 gives false flags
        // everywhere except field 9.
        boolean firstFlag = false;
        boolean secondFlag = false;
        CardRequirements cardRequirements = null;
        boolean thirdFlag = false;
        PaymentMethodSpecs paymentMethodSpecs = null;
        ArrayList<Integer> integers = null;
        TokenizationParameters tokenizationParameters = null;
        PriceDetails priceDetails = null;
        // field 9 is true unless the parcel says otherwise
        boolean fourthFlag = true;
        String text = null;
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                // An id sent twice is read twice, and the later value wins.
                case 1: {
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 2: {
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 3: {
                    cardRequirements = SafeParcelReader.createParcelable(parcel, header, CardRequirements.CREATOR);
                    continue;
                }
                case 4: {
                    thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 5: {
                    paymentMethodSpecs = SafeParcelReader.createParcelable(parcel, header, PaymentMethodSpecs.CREATOR);
                    continue;
                }
                case 6: {
                    integers = SafeParcelReader.createIntegerList(parcel, header);
                    continue;
                }
                case 7: {
                    tokenizationParameters = SafeParcelReader.createParcelable(parcel, header, TokenizationParameters.CREATOR);
                    continue;
                }
                case 8: {
                    priceDetails = SafeParcelReader.createParcelable(parcel, header, PriceDetails.CREATOR);
                    continue;
                }
                case 9: {
                    fourthFlag = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 10: {
                    text = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 11: {
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    continue;
                }
                // Unknown ids are skipped by their declared size, so a parcel with extra fields
                // still reads in step.
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }
        // Fails unless reading stopped exactly at the end that the header gave, which catches a
        // field size that ran past the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PaymentDataRequest(firstFlag, secondFlag, cardRequirements, thirdFlag, paymentMethodSpecs, integers, tokenizationParameters, priceDetails, fourthFlag, text, bundle);
    }

    @Override
    public final Object[] newArray(final int n) {
        // Returns an array of n empty slots.
        return new PaymentDataRequest[n];
    }
}
