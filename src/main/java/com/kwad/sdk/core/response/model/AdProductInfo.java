package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

/** The product that an ad sells. */
@KsJson
public class AdProductInfo extends BaseJsonModel {
}
