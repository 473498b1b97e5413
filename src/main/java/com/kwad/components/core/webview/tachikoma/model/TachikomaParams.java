/*
 * A KsJson model whose only field is a template url string.
 */
package com.kwad.components.core.webview.tachikoma.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class TachikomaParams extends BaseJsonModel {
    public String templateUrl;
}
