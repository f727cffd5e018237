// Stand-in for the app's server: the app's releases (/app/latest_version).
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The releases of the app, newest last. The app compares its version code with minor (the
 * newest code) and miniUpgrade (the oldest code still allowed); platform 2 is Android.
 */
public class AppApi {

    private final List<JsonObject> releases = new ArrayList<>();

    AppApi(Server server) {
        // the build in this repository (versionCode 1 in its AndroidManifest.xml)
        release(2, 1, "1.0", 1, "", "");
        server.post("/app/latest_version", this::latestVersion);
    }

    /** Publishes a release: versionCode and versionName, and the oldest code that need not update. */
    public synchronized void release(int platform, int versionCode, String versionName, int minVersionCode,
                                     String features, String updateAddress) {
        JsonObject version = new JsonObject();
        version.addProperty("id", releases.size() + 1);
        version.addProperty("platform", platform);
        version.addProperty("major", versionName);
        version.addProperty("upgradeVersion", versionName);
        version.addProperty("minor", String.valueOf(versionCode));
        version.addProperty("miniUpgrade", String.valueOf(minVersionCode));
        version.addProperty("features", features);
        version.addProperty("updateAddress", updateAddress);
        releases.add(version);
    }

    private synchronized Object latestVersion(Call call) throws ApiError {
        int platform = call.integer("platform", 2);
        for (int i = releases.size() - 1; i >= 0; i--) {
            if (releases.get(i).get("platform").getAsInt() == platform) {
                return releases.get(i);
            }
        }
        throw new ApiError("1006", "没有该平台的版本");
    }
}
