/*
 * Data holder of app identity strings: package, app id and name, build id, channel, SDK version
 * and app version.
 */
package com.kwad.sdk.crash.online.monitor.config;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class AppMonitorConfig extends BaseJsonModel {
    public String packageName;
    public String appId;
    public String appName;
    public String buildId;
    public String channel;
    public String sdkVersion;
    public String appVersion;
}
