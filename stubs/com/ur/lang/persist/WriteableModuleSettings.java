// Stand-in for the maker's com.ur.lang library: only the members that this bundle calls.
package com.ur.lang.persist;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Properties;

public class WriteableModuleSettings {
    private final File file;

    public WriteableModuleSettings(String fileName) {
        file = new File(new File(System.getProperty("user.home"), ".polyscope"), fileName);
    }

    public ModuleProperties properties() {
        ModuleProperties properties = new ModuleProperties();
        if (file.exists()) {
            try (Reader reader = Files.newBufferedReader(file.toPath())) {
                properties.load(reader);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return properties;
    }

    public static class ModuleProperties extends Properties {

        public float getFloat(String key, float defaultValue) {
            String value = getProperty(key);
            return value == null ? defaultValue : Float.parseFloat(value.trim());
        }

        public int getInteger(String key, int defaultValue) {
            String value = getProperty(key);
            return value == null ? defaultValue : Integer.parseInt(value.trim());
        }
    }
}
