/*
 * Wraps one JSON model carrying only a package name string.
 */
package com.kwad.components.core.webview.jshandler;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

public class JsPackageHandler {

    @KsJson
    public static class PackageInfo extends BaseJsonModel {
        public String packageName;
    }
}
