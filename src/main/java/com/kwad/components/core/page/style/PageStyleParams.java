/*
 * JSON model holding an int page type and an int ad style.
 */
package com.kwad.components.core.page.style;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class PageStyleParams extends BaseJsonModel {
    public int pageType;
    public int adStyle;
}
