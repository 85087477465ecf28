// Stand-in for the maker's com.ur.util library: only the member that this bundle calls.
package com.ur.util.persist;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

public final class FileUtils {

    private FileUtils() {
        // Holder class
    }

    public static void writeToFile(String contents, File file) {
        try {
            Files.createDirectories(file.getAbsoluteFile().getParentFile().toPath());
            Files.writeString(file.toPath(), contents);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
