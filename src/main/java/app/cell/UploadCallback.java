package app.cell;

/**
 * Where stored records go and under which policy.
 */
public final class UploadCallback {
    public final String url;
    public final UploadPolicy policy;

    public UploadCallback(String url, UploadPolicy policy) {
        this.url = url;
        this.policy = policy;
    }
}
