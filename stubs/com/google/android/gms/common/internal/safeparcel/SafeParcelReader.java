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
    public static int C(final Parcel parcel) {
        final int size = parcel.readInt();
        return parcel.dataPosition() + size;
    }

    /** Reads a field's header. */
    public static int t(final Parcel parcel) {
        return parcel.readInt();
    }

    public static int getFieldId(final int header) {
        return header;
    }

    /** Skips a field that the creator does not know. */
    public static void B(final Parcel parcel, final int header) {
        parcel.setDataPosition(C(parcel));
    }

    /** Checks that the object was read up to its end. */
    public static void k(final Parcel parcel, final int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Object ends at " + end + ", read up to " + parcel.dataPosition());
        }
    }

    public static String f(final Parcel parcel, final int header) {
        C(parcel);
        return parcel.readString();
    }

    public static int v(final Parcel parcel, final int header) {
        C(parcel);
        return parcel.readInt();
    }

    public static boolean m(final Parcel parcel, final int header) {
        return v(parcel, header) != 0;
    }

    public static Bundle a(final Parcel parcel, final int header) {
        C(parcel);
        return parcel.readBundle(SafeParcelReader.class.getClassLoader());
    }

    public static <T> T e(final Parcel parcel, final int header, final Parcelable.Creator<T> creator) {
        C(parcel);
        return creator.createFromParcel(parcel);
    }

    public static ArrayList<Integer> d(final Parcel parcel, final int header) {
        C(parcel);
        final int size = parcel.readInt();
        final ArrayList<Integer> values = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            values.add(parcel.readInt());
        }
        return values;
    }

    public static ArrayList<String> createStringList(final Parcel parcel, final int header) {
        C(parcel);
        return parcel.createStringArrayList();
    }
}
