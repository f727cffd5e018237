// Stand-in for AMap's com.amap.api.location.AMapLocationClientOption (AMap's location service can't be had here).
package com.amap.api.location;

/**
 * How the location client locates. The stand-in client uses onceLocation; the rest is kept as set.
 */
public final class AMapLocationClientOption {
    public enum AMapLocationMode { Hight_Accuracy }

    public enum AMapLocationProtocol { HTTP }

    public enum GeoLanguage { DEFAULT }

    public static AMapLocationProtocol locationProtocol = AMapLocationProtocol.HTTP;

    public AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    public GeoLanguage geoLanguage = GeoLanguage.DEFAULT;
    public boolean gpsFirst;
    public int httpTimeOut = 30000;
    public long interval = 2000;
    public boolean needAddress = true;
    public boolean onceLocation;
    public boolean sensorEnable;
    public boolean wifiScan = true;
    public boolean locationCacheEnable = true;

    public static void setLocationProtocol(AMapLocationProtocol protocol) {
        locationProtocol = protocol;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
        return this;
    }

    public AMapLocationClientOption setGpsFirst(boolean gpsFirst) {
        this.gpsFirst = gpsFirst;
        return this;
    }

    public AMapLocationClientOption setHttpTimeOut(int timeOut) {
        httpTimeOut = timeOut;
        return this;
    }

    /**
     * Stored only: this stub's client reports a fix when it starts and when a test sets a
     * location, not every interval milliseconds as AMap's client does.
     */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setSensorEnable(boolean sensorEnable) {
        this.sensorEnable = sensorEnable;
        return this;
    }

    public AMapLocationClientOption setWifiScan(boolean wifiScan) {
        this.wifiScan = wifiScan;
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        locationCacheEnable = enable;
        return this;
    }

    public AMapLocationClientOption setGeoLanguage(GeoLanguage language) {
        geoLanguage = language;
        return this;
    }
}
