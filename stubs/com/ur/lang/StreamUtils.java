// Stand-in for the maker's com.ur.lang library: only the member that this bundle calls.
package com.ur.lang;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class StreamUtils {

    private StreamUtils() {
        // Holder class
    }

    public static String readFromStream(InputStream stream, String defaultValue) {
        if (stream == null) {
            return defaultValue;
        }
        try (stream) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return defaultValue;
        }
    }
}
