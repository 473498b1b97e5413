/*
 * A JSON model with no fields of its own; ResourceInfo uses it as the type of extra.
 */
package com.kwad.sdk.core.webview.resource.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class ResourceExtra extends BaseJsonModel {
}
