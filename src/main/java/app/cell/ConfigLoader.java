package app.cell;

import android.content.Context;

import java.io.File;

/**
 * Makes and fills upload configurations. The upload address is read from the system property
 * cell.report.url; without it nothing is uploaded.
 */
public final class ConfigLoader {
    public static RequestConfig create() {
        return new RequestConfig();
    }

    public static void load(Context context, RequestConfig config, String folder, int maxCount, int maxSize, String version) {
        config.dir = new File(context.getFilesDir(), folder);
        config.maxCount = maxCount;
        config.maxSize = maxSize;
        config.version = version;
        if (config.url == null) {
            config.url = System.getProperty("cell.report.url");
        }
    }
}
