/*
 * A KsJson model with enabled and visible flags and one integer value.
 */
package com.kwad.components.core.webview.tachikoma.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class TachikomaParams2 extends BaseJsonModel {
    public boolean enabled;
    public boolean visible;
    public int value;
}
