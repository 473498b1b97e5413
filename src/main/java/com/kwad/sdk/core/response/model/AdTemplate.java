package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.ArrayList;
import java.util.List;

/** An ad as the SDK receives it. */
@KsJson
public class AdTemplate extends BaseJsonModel {
    public AdStatusInfo mAdStatusInfo = new AdStatusInfo();
    public String installFrom;
    public SceneImpl mAdScene;
    public boolean mIsForceJumpLandingPage;
    public List<AdInfo> adInfoList = new ArrayList<>();
    public long posId;
    public boolean fromCache;
}
