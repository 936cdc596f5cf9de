/*
 * Holds a payer's name, email, phone, address format and postal address, and writes them to a
 * Parcel in the safe-parcel format, each value under its own numeric field id from 1 to 5. Reading
 * back goes through the static CREATOR, and the package-private constructor takes all five values
 * at once.
 */
package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.identity.intents.model.UserAddress;

public final class BillingInfo extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<BillingInfo> CREATOR = new BillingInfoCreator();
    String name;
    String emailAddress;
    String phoneNumber;
    int addressFormat;
    UserAddress address;

    @Override
    public void writeToParcel(@NonNull final Parcel parcel, final int n) {
        // beginObjectHeader reserves a size slot and returns its position, and finishObjectHeader
        // fills in the size, so every field write must sit between the two calls.
        final int a = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null string writes nothing at all for its id, rather than an
        // explicit null.
        SafeParcelWriter.writeString(parcel, 1, this.name, false);
        SafeParcelWriter.writeString(parcel, 2, this.emailAddress, false);
        SafeParcelWriter.writeString(parcel, 3, this.phoneNumber, false);
        // The int is always written, so an unset format still appears as 0 under id 4.
        SafeParcelWriter.writeInt(parcel, 4, this.addressFormat);
        // The flags n are handed on to the nested address's own writing, and a null address is
        // skipped like the strings.
        SafeParcelWriter.writeParcelable(parcel, 5, this.address, n, false);
        SafeParcelWriter.finishObjectHeader(parcel, a);
    }

    BillingInfo(final String name, final String emailAddress, final String phoneNumber, final int addressFormat, final UserAddress address) {
        this.name = name;
        this.emailAddress = emailAddress;
        this.phoneNumber = phoneNumber;
        this.addressFormat = addressFormat;
        this.address = address;
    }
}
