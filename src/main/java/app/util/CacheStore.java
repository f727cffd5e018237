package app.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A file cache under the app's cache folder: one file per key, holding one serialized value.
 */
public final class CacheStore {
    private static CacheStore instance;

    private final File dir;

    private CacheStore(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized CacheStore getInstance(Context context) {
        if (instance == null) {
            instance = new CacheStore(new File(context.getApplicationContext().getCacheDir(), "CacheStore"));
        }
        return instance;
    }

    public synchronized void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The stored value, or null when the key has none or its file can't be read.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(String key) {
        File file = new File(dir, key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (T) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public synchronized void remove(String key) {
        new File(dir, key).delete();
    }
}
