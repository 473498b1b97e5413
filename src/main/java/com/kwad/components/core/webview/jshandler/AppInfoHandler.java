/*
 * Wraps one JSON model describing an app: package, id, name, version and version code, icon, url,
 * md5, label, description and extra text, an int type and status, and flags for auto-open,
 * installed and downloading.
 */
package com.kwad.components.core.webview.jshandler;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

public class AppInfoHandler {

    @KsJson
    public static class AppInfo extends BaseJsonModel {
        public String pkgName;
        public String md5;
        public String description;
        public String appId;
        public String appName;
        public String icon;
        public String url;
        public boolean autoOpen;
        public String version;
        public int type;
        public int status;
        public int versionCode;
        public String label;
        public String extra;
        public boolean installed;
        public boolean downloading;
    }
}
