/*
 * Wraps one JSON model holding a single package name string.
 */
package com.kwad.components.core.webview.jshandler;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

public class PackageInfoHandler {

    @KsJson
    public static class PackageNameInfo extends BaseJsonModel {
        public String packageName;
    }
}
