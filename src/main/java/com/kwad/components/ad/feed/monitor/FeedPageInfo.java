package com.kwad.components.ad.feed.monitor;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

import java.util.List;

/** A feed ad page's load and render: statuses, durations, render types and its materials. */
@KsJson
public class FeedPageInfo extends BaseJsonModel {
    public int status;
    public int loadStatus;
    public int adNum;
    public int type;
    public long loadType;
    public long loadDataDuration;
    public long resourceLoadDuration;
    public int materialType;
    public String materialUrl;
    public long renderDuration;
    public int renderType;
    public int expectedRenderType;
    public long convertDuration;
    public String extMsg;
    public String abParams;
    public int callbackType;
    public List<FeedMaterialInfo> materialInfoList;

    /** One material of the page: its type, url and creative. */
    @KsJson
    public static class FeedMaterialInfo extends BaseJsonModel {
        public int materialType;
        public String materialUrl;
        public long creativeId;
    }
}
