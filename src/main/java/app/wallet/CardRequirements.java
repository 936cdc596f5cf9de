/*
 * Holds the card rules of a payment request and writes them as a SafeParcelable under field ids 1
 * to 4. newBuilder makes a fresh empty instance and an inner builder bound to it. The builder
 * changes that instance in place, and build hands back the same object, so builder calls made
 * after build still change what was built. The package constructor sets all four fields at once
 * instead.
 */
package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.Collection;

public final class CardRequirements extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<CardRequirements> CREATOR = new CardRequirementsCreator();
    ArrayList<Integer> allowedCardNetworks;
    /**
     * Stays true for a builder-made instance, since the builder cannot change it; only the
     * four-argument constructor sets it.
     */
    boolean allowPrepaidCards = true;
    boolean billingAddressRequired;
    int billingAddressFormat;

    @NonNull
    public static CardRequirementsBuilder newBuilder() {
        return new CardRequirements().new CardRequirementsBuilder();
    }

    private CardRequirements() {
    }

    @Override
    public void writeToParcel(@NonNull final Parcel parcel, final int n) {
        // finishObjectHeader fills in the size at the position that beginObjectHeader returned. A
        // null network list is left out of the parcel rather than written as null.
        final int a = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeIntegerList(parcel, 1, this.allowedCardNetworks, false);
        SafeParcelWriter.writeBoolean(parcel, 2, this.allowPrepaidCards);
        SafeParcelWriter.writeBoolean(parcel, 3, this.billingAddressRequired);
        SafeParcelWriter.writeInt(parcel, 4, this.billingAddressFormat);
        SafeParcelWriter.finishObjectHeader(parcel, a);
    }

    CardRequirements(final ArrayList<Integer> allowedCardNetworks, final boolean allowPrepaidCards, final boolean billingAddressRequired, final int billingAddressFormat) {
        this.allowedCardNetworks = allowedCardNetworks;
        this.allowPrepaidCards = allowPrepaidCards;
        this.billingAddressRequired = billingAddressRequired;
        this.billingAddressFormat = billingAddressFormat;
    }

    public final class CardRequirementsBuilder {
        private CardRequirementsBuilder() {
        }

        @NonNull
        public CardRequirementsBuilder addAllowedCardNetworks(@NonNull final Collection<Integer> allowedCardNetworks) {
            // The list is created on the first call, so later calls append to it and duplicates
            // are kept in order.
            if (CardRequirements.this.allowedCardNetworks == null) {
                CardRequirements.this.allowedCardNetworks = new ArrayList<>();
            }
            CardRequirements.this.allowedCardNetworks.addAll(allowedCardNetworks);
            return this;
        }

        @NonNull
        public CardRequirements build() {
            return CardRequirements.this;
        }
    }
}
