package app.cell;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores cell records as files in the configured folder and uploads them in batches.
 */
public final class FileWriter {
    /**
     * Stores one record file; nothing is stored once the folder holds maxCount files or maxSize
     * bytes.
     */
    public static void write(String name, byte[] bytes, RequestConfig config) throws IOException {
        File[] files = config.dir.listFiles();
        long total = 0;
        if (files != null) {
            if (files.length >= config.maxCount) {
                return;
            }
            for (File file : files) {
                total += file.length();
            }
        }
        if (total + bytes.length > config.maxSize) {
            return;
        }
        if (config.storage == null) {
            config.storage = new ConfigStorage();
        }
        config.storage.write(new File(config.dir, name), bytes);
    }

    /**
     * When the upload is enabled and due, sends stored records up to the policy's size limit in
     * one request and deletes them once it is accepted.
     */
    public static void start(RequestConfig config) throws IOException {
        UploadCallback callback = config.cache.callback;
        UploadPolicy policy = callback.policy;
        File[] files = config.dir == null ? null : config.dir.listFiles();
        if (!policy.enabled || callback.url == null || files == null || files.length == 0 || !config.cache.isDue()) {
            return;
        }
        if (config.storage == null) {
            config.storage = new ConfigStorage();
        }
        int limit = policy.sizeLimit > 0 ? policy.sizeLimit : policy.maxBatchSize;
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        List<File> sent = new ArrayList<>();
        for (File file : files) {
            if (body.size() > 0 && body.size() + file.length() > limit) {
                break;
            }
            body.write(config.storage.read(file));
            sent.add(file);
        }
        if (config.cachedRequest.send(callback.url, body.toByteArray())) {
            for (File file : sent) {
                file.delete();
            }
            config.cache.markDone();
        }
    }
}
