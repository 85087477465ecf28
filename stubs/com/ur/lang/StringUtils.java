// Stand-in for the maker's com.ur.lang library: only the member that this bundle calls.
package com.ur.lang;

import java.util.Objects;

public final class StringUtils {

    private StringUtils() {
        // Holder class
    }

    public static String toString(Object object) {
        return Objects.toString(object, "");
    }
}
