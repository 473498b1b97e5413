/*
 * Contract of device and app facts, each returned as a String, even network type, screen size and
 * boot time; CustomInfoProvider extends it without adding methods.
 */
package com.kwad.sdk.deviceinfo;

public interface InfoSource {
    String getImei();

    String getImsi();

    String getMacAddress();

    String getSerialNumber();

    String getBrand();

    String getModel();

    String getOsVersion();

    String getNetworkType();

    String getScreenSize();

    String getLanguage();

    String getTimezone();

    String getBootTime();

    String getAppId();

    String getDeviceId();

    String getIccId();

    String getIp();

    String getLocation();

    String getOaid();

    String getSdkVersion();
}
