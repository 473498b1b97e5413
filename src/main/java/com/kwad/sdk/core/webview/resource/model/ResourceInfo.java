/*
 * A web resource's mime type, charset, encoding and int status as a JSON model, plus a
 * ResourceExtra that stays null until set.
 */
package com.kwad.sdk.core.webview.resource.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class ResourceInfo extends BaseJsonModel {
    public String contentEncoding;
    public String charset;
    public int status;
    public ResourceExtra extra;
    public String mimeType;
}
