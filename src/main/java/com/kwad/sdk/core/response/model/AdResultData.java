package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.internal.api.SceneImpl;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The ads of one request: their templates. */
@KsJson
public class AdResultData extends BaseJsonModel {
    public List<AdTemplate> adTemplateList = new ArrayList<>();
    public AdGlobalConfigInfo adGlobalConfigInfo;
    private SceneImpl defaultAdScene;
    private String adSource;

    public AdResultData() {
    }

    /** The result of the same request (its scene) with other templates: a cached part of it, or cached parts merged. */
    public AdResultData(AdResultData resultData, SceneImpl adScene, List<AdTemplate> templates) {
        this.defaultAdScene = adScene;
        this.adSource = resultData != null ? resultData.adSource : null;
        this.adGlobalConfigInfo = resultData != null ? resultData.adGlobalConfigInfo : null;
        this.adTemplateList = new ArrayList<>(templates);
    }

    /** A result read back from its response JSON, for its request's scene. */
    public static AdResultData createFromResponseJson(String json, SceneImpl adScene) throws JSONException {
        AdResultData resultData = new AdResultData();
        resultData.parseJson(new JSONObject(json));
        resultData.defaultAdScene = adScene;
        return resultData;
    }

    public String getResponseJson() {
        return toJson().toString();
    }

    public List<AdTemplate> getProceedTemplateList() {
        return adTemplateList;
    }

    public SceneImpl getDefaultAdScene() {
        return defaultAdScene;
    }

    /** The ad position of the result: its templates'. */
    public long getPosId() {
        return adTemplateList.isEmpty() ? 0 : adTemplateList.get(0).posId;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public void setAdTemplateList(List<AdTemplate> adTemplateList) {
        this.adTemplateList = adTemplateList;
    }
}
