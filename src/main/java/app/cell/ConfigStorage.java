/*
 * Writes and reads whole record files, creating the folder on first write.
 */
package app.cell;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Reads and writes the stored record files.
 */
public final class ConfigStorage {
    public void write(File file, byte[] bytes) throws IOException {
        File dir = file.getParentFile();
        // Parent folders are created first, because FileOutputStream fails when the directory is
        // missing.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // Replaces any existing file of that name; try-with-resources closes the stream even if
        // the write throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    public byte[] read(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }
}
