/*
 * A rectangle as a JSON model: x and y are doubles, while width and height are ints.
 */
package com.kwad.sdk.core.webview.bridge.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class ViewRect extends BaseJsonModel {
    public int height;
    public double x;
    public double y;
    public int width;
}
