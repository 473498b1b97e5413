/*
 * Holds a small app's package name, description, icon, url, developer, version and status, with no
 * methods of its own.
 */
package com.kwad.sdk.commercial.smallApp;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class SmallAppInfo extends BaseJsonModel {
    public String packageName;
    public String appDesc;
    public String appIcon;
    public String url;
    public int status;
    public String developer;
    public String appVersion;
}
