/*
 * JSON model of a splash ad load's monitor record, serialized as one flat object. It holds load,
 * check and cost timings, cached and preloaded materials and their ids, cache validity and
 * clearing counts, request and load types, and the load stages for the .so library, offline files,
 * TK, web and native code. It also records the template, actions, callbacks, and the visibility of
 * the root and parent views.
 */
package com.kwad.components.ad.splashscreen.monitor;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

import java.util.List;

/** A splash load's monitor record: its statuses, materials, timings of each load stage and visibility. */
@KsJson
public class SplashMonitorInfo extends BaseJsonModel {
    public int status;
    public int type;
    public String preloadId;
    public int checkStatus;
    public long loadDataTime;
    public long beforeLoadDataTime;
    public long checkDataTime;
    public long loadAndCheckDataTime;
    public long costTime;
    /**
     * ids, creativeIds and preloadIds are lists of text, while materialTypes and elementTypes hold
     * boxed Integers, as a List needs.
     */
    public List<String> ids;
    public int count;
    public long cacheValidTime;
    public long size;
    public String url;
    public long creativeId;
    public int materialType;
    public int totalCount;
    public List<String> creativeIds;
    public List<String> preloadIds;
    public List<Integer> materialTypes;
    public int updateType;
    /**
     * Cleared counts are kept three ways: one overall count, and separate counts for images and
     * videos.
     */
    public int clearCount;
    public int clearImageCount;
    public int clearVideoCount;
    public int requestType;
    public int loadType;
    public long posId;
    public int viewSource;
    public List<Integer> elementTypes;
    public String interactiveStyle;
    public String interactivityDefaultStyle;
    public long showEndTime;
    /**
     * Timeouts are recorded as flags, next to the long durations of the stages they belong to.
     */
    public boolean isRotateComposeTimeout;
    public long tkDefaultTimeout;
    public int soSource;
    public long soLoadTime;
    public int offlineSource;
    public long offlineLoadTime;
    public long tkFileLoadTime;
    public long tkInitTime;
    public long tkRenderTime;
    public long nativeLoadTime;
    public boolean isWebTimeout;
    public long webLoadTime;
    public String templateId;
    public int templateVersionCode;
    public long tkTotalTime;
    public int actionType;
    public int callbackType;
    public long tkRenderType;
    public long loadProcessType;
    public boolean rootVisible;
    public boolean parentVisible;
    public long addLoadTime;
    public int buriedPointOptimizeType;
    public long visibleCheckDelayTime;
}
