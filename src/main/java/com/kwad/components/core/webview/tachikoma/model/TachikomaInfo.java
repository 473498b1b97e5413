/*
 * A KsJson model with four integers (value, primary value, secondary value and status) and one
 * text value.
 */
package com.kwad.components.core.webview.tachikoma.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class TachikomaInfo extends BaseJsonModel {
    public int value;
    public int primaryValue;
    public int secondaryValue;
    public String textValue;
    public int status;
}
