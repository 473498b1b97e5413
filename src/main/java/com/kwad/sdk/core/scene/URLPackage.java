/*
 * A JSON model pairing an identity string with an int page.
 */
package com.kwad.sdk.core.scene;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class URLPackage extends BaseJsonModel {
    public String identity;
    public int page;
}
