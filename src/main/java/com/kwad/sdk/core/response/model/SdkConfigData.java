package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

/** The SDK's config as its server sends it. */
public class SdkConfigData extends BaseJsonModel {

    @KsJson
    public static class TemplateConfigMap extends BaseJsonModel {
        public TemplateConfig couponInfoConfig;
        public TemplateConfig couponOpenConfig;
    }
}
