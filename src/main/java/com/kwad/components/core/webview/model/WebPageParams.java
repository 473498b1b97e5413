/*
 * A KsJson model of a page: its title, its url and a params string, all plain text.
 */
package com.kwad.components.core.webview.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class WebPageParams extends BaseJsonModel {
    public String title;
    public String url;
    public String params;
}
