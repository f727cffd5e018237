package app.cell;

import java.io.File;

/**
 * Where cell records are stored (folder, most files, most bytes, format version) and how they
 * are uploaded (address, request chain, upload cache and its interval).
 */
public final class RequestConfig {
    public File dir;
    public int maxCount;
    public int maxSize;
    public String version;
    public String url;
    public ConfigStorage storage;
    public CachedRequest cachedRequest;
    public ReportCache cache;
    public String cacheKey;
    public long expireMs;
}
