// Stand-in for Google Play services' SafeParcelWriter (not served here), in a format of its own:
// an object is its size in bytes, then its fields; a field is its id, its size, then its value.
// A null value is left out, so the reader keeps its default.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class SafeParcelWriter {
    private SafeParcelWriter() {
    }

    public static int beginObjectHeader(final Parcel parcel) {
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishObjectHeader(final Parcel parcel, final int start) {
        final int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    private static void writeField(final Parcel parcel, final int id, final Object value, final Runnable writeValue) {
        if (value == null) {
            return;
        }
        parcel.writeInt(id);
        final int start = beginObjectHeader(parcel);
        writeValue.run();
        finishObjectHeader(parcel, start);
    }

    public static void writeInt(final Parcel parcel, final int id, final int value) {
        writeField(parcel, id, value, () -> parcel.writeInt(value));
    }

    public static void writeBoolean(final Parcel parcel, final int id, final boolean value) {
        writeInt(parcel, id, value ? 1 : 0);
    }

    /**
     * writeNull is ignored here and in the bundle, parcelable and list writers, so a null is
     * always left out; Play services writes an empty field for a null when writeNull is true.
     */
    public static void writeString(final Parcel parcel, final int id, final String value, final boolean writeNull) {
        writeField(parcel, id, value, () -> parcel.writeString(value));
    }

    public static void writeBundle(final Parcel parcel, final int id, final Bundle value, final boolean writeNull) {
        writeField(parcel, id, value, () -> parcel.writeBundle(value));
    }

    public static void writeParcelable(final Parcel parcel, final int id, final Parcelable value, final int flags, final boolean writeNull) {
        writeField(parcel, id, value, () -> value.writeToParcel(parcel, flags));
    }

    public static void writeIntegerList(final Parcel parcel, final int id, final List<Integer> values, final boolean writeNull) {
        writeField(parcel, id, values, () -> {
            parcel.writeInt(values.size());
            for (final Integer value : values) {
                parcel.writeInt(value);
            }
        });
    }

    public static void writeStringList(final Parcel parcel, final int id, final List<String> values, final boolean writeNull) {
        writeField(parcel, id, values, () -> parcel.writeStringList(values));
    }
}
