/*
 * Holds identifiers and package names for an SDK, storing each both as plain text and as an
 * encrypted copy. The annotated fields are the encrypted ones plus the version, each keyed by a
 * short name and a type code. The builder checks its input and the constructor fills both forms.
 * The getters rebuild a plain value from its encrypted copy when the plain one is empty and cache
 * it, so an object whose encrypted fields were filled elsewhere still yields plain values.
 */
package app.cell;

import android.text.TextUtils;

@ConfigMeta(key = "a")
public final class SdkConfig {
    @FieldMeta(name = "a1", type = 6)
    public String encryptedDeviceId;
    @FieldMeta(name = "a2", type = 6)
    public String encryptedAppId;
    @FieldMeta(name = "a4", type = 6)
    public String encryptedSdkPackages;
    @FieldMeta(name = "a5", type = 6)
    public String encryptedType;
    public String deviceId = null;
    public String appId = null;
    public String type = null;
    @FieldMeta(name = "a6", type = 2)
    public int version = 1;
    public String appKey = null;
    public String platform = null;
    public String[] sdkPackages = null;
    
    /**
     * Copies the builder's values, fixes version at 1 and type at standard, and stores encrypted
     * copies of the packages and type alongside them.
     */
    public SdkConfig(SdkConfigBuilder sdkConfigBuilder) {
        this.deviceId = sdkConfigBuilder.deviceId;
        this.appKey = sdkConfigBuilder.appId;
        this.appId = sdkConfigBuilder.appKey;
        this.platform = sdkConfigBuilder.platform;
        this.version = 1;
        this.type = "standard";
        this.sdkPackages = sdkConfigBuilder.sdkPackages;
        this.encryptedAppId = CryptoUtil.encrypt(this.appKey);
        String encryptedDeviceId = CryptoUtil.encrypt(this.appId);
        this.encryptedDeviceId = encryptedDeviceId;
        CryptoUtil.encrypt(this.platform);
        String[] packages = this.sdkPackages;
        String str = null;
        if (packages != null) {
            try {
                // Each package is followed by a semicolon, so {"a", "b"} becomes "a;b;".
                StringBuilder sb = new StringBuilder();
                for (String packageName : packages) {
                    sb.append(packageName);
                    sb.append(";");
                }
                str = sb.toString();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        this.encryptedSdkPackages = CryptoUtil.encrypt(str);
        this.encryptedType = CryptoUtil.encrypt(this.type);
    }

    /**
     * Decrypts only when the plain value is empty and an encrypted copy exists, then keeps the
     * result in the plain field.
     */
    public final String getDeviceId() {
        if (TextUtils.isEmpty(this.appId) && !TextUtils.isEmpty(this.encryptedDeviceId)) {
            this.appId = CryptoUtil.decrypt(this.encryptedDeviceId);
        }
        return this.appId;
    }

    public final String getAppId() {
        if (TextUtils.isEmpty(this.appKey) && !TextUtils.isEmpty(this.encryptedAppId)) {
            this.appKey = CryptoUtil.decrypt(this.encryptedAppId);
        }
        return this.appKey;
    }

    public final String[] getSdkPackages() {
        String[] packages = this.sdkPackages;
        if ((packages == null || packages.length == 0) && !TextUtils.isEmpty(this.encryptedSdkPackages)) {
            String decrypted = CryptoUtil.decrypt(this.encryptedSdkPackages);
            String[] split = null;
            try {
                // Split drops the trailing empty piece, so "a;b;" gives {"a", "b"}; a null decrypt
                // result throws here, is caught, and leaves the field null.
                split = decrypted.split(";");
            } catch (Throwable th) {
                th.printStackTrace();
            }
            this.sdkPackages = split;
        }
        // Returns a copy so callers cannot change the stored array.
        return this.sdkPackages == null ? null : (String[]) this.sdkPackages.clone();
    }

    public final String getType() {
        if (TextUtils.isEmpty(this.type) && !TextUtils.isEmpty(this.encryptedType)) {
            this.type = CryptoUtil.decrypt(this.encryptedType);
        }
        // Falls back to standard when neither value yields a type.
        if (TextUtils.isEmpty(this.type)) {
            this.type = "standard";
        }
        return this.type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (SdkConfig.class != obj.getClass()) {
            return false;
        }
        try {
            // A null field in this object throws, which is caught and reported as not equal.
            return this.appId.equals(((SdkConfig) obj).appId) && this.appKey.equals(((SdkConfig) obj).appKey) && this.deviceId.equals(((SdkConfig) obj).deviceId);
        } catch (Throwable ignored) {
            return false;
        }
    }

    public static final class SdkConfigBuilder {
        public String appId;
        public String deviceId;
        public String platform;
        public String[] sdkPackages = null;
        public String appKey = null;

        /**
         * setSdkPackages must be called before this.
         */
        public final SdkConfig build() throws ConfigException {
            if (this.sdkPackages == null) {
                throw new ConfigException("sdk packages is null");
            }
            return new SdkConfig(this);
        }

        public SdkConfigBuilder(String appKey, String deviceId, String platform) {
            this.deviceId = deviceId;
            this.appId = deviceId;
            this.platform = platform;
            this.appKey = appKey;
        }

        public final SdkConfigBuilder setSdkPackages(String[] packages) {
            // Copying keeps later changes by the caller out of the config; a null array throws
            // here.
            this.sdkPackages = (String[]) packages.clone();
            return this;
        }
    }

    /**
     * Leaves every string field null and version at 1; getType then returns standard and the other
     * getters return null.
     */
    public SdkConfig() {
    }
}
