package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

import java.util.ArrayList;
import java.util.List;

/** The ads of one request: their templates. */
@KsJson
public class AdResultData extends BaseJsonModel {
    public List<AdTemplate> adTemplateList = new ArrayList<>();
    public AdGlobalConfigInfo adGlobalConfigInfo;

    public void setAdTemplateList(List<AdTemplate> adTemplateList) {
        this.adTemplateList = adTemplateList;
    }
}
