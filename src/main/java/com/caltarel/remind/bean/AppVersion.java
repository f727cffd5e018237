/*
 * Holds an app version record as nine fields with plain getters and setters and no other logic.
 * The block comment's sample shows the expected shapes: forced, id and platform as numbers, the
 * rest as strings, with upgradeVersion written as a dotted version string.
 */
package com.caltarel.remind.bean;

public class AppVersion {

    /**
     * features : sdsadas
     * forced : 1
     * id : 1
     * major : 23
     * miniUpgrade : asdasd
     * minor : sadada
     * platform : 1
     * updateAddress : asdasd
     * upgradeVersion : 2.1.1
     */

    private String features;
    /**
     * forced, id and platform are Integer rather than int, so their getters return null when the
     * data omitted them; unbox only after a null check.
     */
    private Integer forced;
    private Integer id;
    private String major;
    private String miniUpgrade;
    private String minor;
    private Integer platform;
    private String updateAddress;
    /**
     * Kept as a plain string; nothing in this class parses or compares its parts.
     */
    private String upgradeVersion;

    public String getFeatures() {
        return features;
    }

    public Integer getForced() {
        return forced;
    }

    public Integer getId() {
        return id;
    }

    public String getMajor() {
        return major;
    }

    public String getMiniUpgrade() {
        return miniUpgrade;
    }

    public String getMinor() {
        return minor;
    }

    public Integer getPlatform() {
        return platform;
    }

    public String getUpdateAddress() {
        return updateAddress;
    }

    public String getUpgradeVersion() {
        return upgradeVersion;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public void setForced(Integer forced) {
        this.forced = forced;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setMiniUpgrade(String miniUpgrade) {
        this.miniUpgrade = miniUpgrade;
    }

    public void setMinor(String minor) {
        this.minor = minor;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public void setUpdateAddress(String updateAddress) {
        this.updateAddress = updateAddress;
    }

    public void setUpgradeVersion(String upgradeVersion) {
        this.upgradeVersion = upgradeVersion;
    }
}
