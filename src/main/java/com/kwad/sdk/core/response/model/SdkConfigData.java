package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

/** The SDK's config as its server sends it. */
public class SdkConfigData extends BaseJsonModel {
}
