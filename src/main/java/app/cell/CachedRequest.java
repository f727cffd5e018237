package app.cell;

/**
 * The request chain a configuration keeps between uploads.
 */
public final class CachedRequest {
    public final RecyclerAdapter adapter;

    public CachedRequest(RecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    public boolean send(String url, byte[] body) {
        return adapter.send(url, body);
    }
}
