// Stand-in for Google Play services' Objects (not served here).
package com.google.android.gms.common.internal;

import java.util.Arrays;

public final class Objects {
    private Objects() {
    }

    public static boolean equal(final Object first, final Object second) {
        return java.util.Objects.equals(first, second);
    }

    public static int hashCode(final Object... values) {
        return Arrays.hashCode(values);
    }
}
