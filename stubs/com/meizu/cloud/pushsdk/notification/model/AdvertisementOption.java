// Stand-in for Meizu's com.meizu.cloud.pushsdk.notification.model.AdvertisementOption (a vendor push service can't be had here).
package com.meizu.cloud.pushsdk.notification.model;

/**
 * The advertisement part of a push message: the package it offers to install.
 */
public class AdvertisementOption {
    private final String adInstallPackage;

    public AdvertisementOption(String adInstallPackage) {
        this.adInstallPackage = adInstallPackage;
    }

    public String getAdInstallPackage() {
        return adInstallPackage;
    }
}
