/*
 * Wraps one JSON model of the host app and device: app id, name, package and version, SDK version,
 * code and type, brand, model, OS, platform, language, screen size, memory, storage and device
 * identifiers.
 */
package com.kwad.components.core.webview.jshandler;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

public class DeviceInfoHandler {

    @KsJson
    public static class AppDeviceInfo extends BaseJsonModel {
        public String appId;
        public String model;
        public String appVersion;
        public String packageName;
        public String sdkVersion;
        /**
         * The memory and storage figures are ints, so each one must fit in 32 bits.
         */
        public int availableStorage;
        public int sdkVersionCode;
        public int screenWidth;
        public String brand;
        public int osType;
        public int screenHeight;
        public String imei;
        public String language;
        public String osName;
        public int sdkType;
        public int availableMemory;
        public int totalMemory;
        public int totalStorage;
        public String appName;
        public String platform;
        public String deviceId;
    }
}
