package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

public class SdkConfigData {

    @KsJson
    public static class TemplateConfigMap extends BaseJsonModel {
        public TemplateConfig couponInfoConfig;
        public TemplateConfig couponOpenConfig;
    }
}
