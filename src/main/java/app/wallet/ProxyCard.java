/*
 * Holds a card type int and a token string, written as safe-parcel fields 2 and 3.
 * ProxyCardCreator decodes them, and getToken exposes the token.
 */
package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ProxyCard extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<ProxyCard> CREATOR = new ProxyCardCreator();
    @NonNull
    public String getToken() {
        return this.token;
    }

    int cardType;
    /**
     * Written as field 3 with writeNull false, so a null token is left out of the parcel.
     */
    String token;

    private ProxyCard() {
    }

    @Override
    public void writeToParcel(@NonNull final Parcel parcel, final int n) {
        final int a = SafeParcelWriter.beginObjectHeader(parcel);
        // Numbering starts at 2; the int is written even when it is 0.
        SafeParcelWriter.writeInt(parcel, 2, this.cardType);
        SafeParcelWriter.writeString(parcel, 3, this.token, false);
        SafeParcelWriter.finishObjectHeader(parcel, a);
    }

    /**
     * Arguments follow field order 2 then 3.
     */
    ProxyCard(final int cardType, final String token) {
        this.cardType = cardType;
        this.token = token;
    }
}
