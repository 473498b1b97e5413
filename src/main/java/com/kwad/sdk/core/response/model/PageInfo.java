/*
 * A JSON model with one int; AdTemplate holds it as mPageInfo.
 */
package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class PageInfo extends BaseJsonModel {
    public int pageType;
}
