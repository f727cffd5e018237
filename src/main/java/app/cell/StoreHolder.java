package app.cell;

import java.util.Vector;

/**
 * The SDK configurations registered with the reporter.
 */
public final class StoreHolder {
    public static final Vector<SdkConfig> sdkConfigs = new Vector<>();
}
