// Stand-in for Google Play services' SafeParcelReader (not served here): reads what SafeParcelWriter writes.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SafeParcelReader {
    private SafeParcelReader() {
    }

    /** Reads an object's or a field's size; returns where it ends. */
    public static int validateObjectHeader(final Parcel parcel) {
        // Unlike Play services, which checks that the header marks an object and throws otherwise,
        // this stub reads only a size.
        final int size = parcel.readInt();
        return parcel.dataPosition() + size;
    }

    public static int readHeader(final Parcel parcel) {
        return parcel.readInt();
    }

    /**
     * Play services takes the id from the header's low 16 bits; here the whole header is the id.
     */
    public static int getFieldId(final int header) {
        return header;
    }

    public static void skipUnknownField(final Parcel parcel, final int header) {
        parcel.setDataPosition(validateObjectHeader(parcel));
    }

    public static void ensureAtEnd(final Parcel parcel, final int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Object ends at " + end + ", read up to " + parcel.dataPosition());
        }
    }

    public static String createString(final Parcel parcel, final int header) {
        validateObjectHeader(parcel);
        return parcel.readString();
    }

    public static int readInt(final Parcel parcel, final int header) {
        validateObjectHeader(parcel);
        return parcel.readInt();
    }

    public static boolean readBoolean(final Parcel parcel, final int header) {
        return readInt(parcel, header) != 0;
    }

    public static Bundle createBundle(final Parcel parcel, final int header) {
        validateObjectHeader(parcel);
        return parcel.readBundle(SafeParcelReader.class.getClassLoader());
    }

    public static <T> T createParcelable(final Parcel parcel, final int header, final Parcelable.Creator<T> creator) {
        validateObjectHeader(parcel);
        return creator.createFromParcel(parcel);
    }

    public static ArrayList<Integer> createIntegerList(final Parcel parcel, final int header) {
        validateObjectHeader(parcel);
        final int size = parcel.readInt();
        final ArrayList<Integer> values = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            values.add(parcel.readInt());
        }
        return values;
    }

    public static ArrayList<String> createStringList(final Parcel parcel, final int header) {
        validateObjectHeader(parcel);
        return parcel.createStringArrayList();
    }
}
