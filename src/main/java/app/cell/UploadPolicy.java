package app.cell;

import android.content.Context;

/**
 * When records may be uploaded: only if enabled, in batches of about batchSize bytes (at most
 * maxBatchSize), under the given tag, and never more than sizeLimit bytes at once when that is
 * set.
 */
public final class UploadPolicy {
    public final Context context;
    public final boolean enabled;
    public final int batchSize;
    public final int maxBatchSize;
    public final String tag;
    public final int sizeLimit;

    public UploadPolicy(Context context, boolean enabled, int batchSize, int maxBatchSize, String tag, int sizeLimit) {
        this.context = context;
        this.enabled = enabled;
        this.batchSize = batchSize;
        this.maxBatchSize = maxBatchSize;
        this.tag = tag;
        this.sizeLimit = sizeLimit;
    }
}
