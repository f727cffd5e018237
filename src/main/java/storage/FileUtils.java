package storage;

import java.io.File;

public final class FileUtils {

    /**
     * Deletes the file; false when it was not there or could not be deleted.
     */
    public static boolean deleteFile(File file) {
        return file != null && file.delete();
    }
}
