/*
 * Holds a hybrid page load report: scene, url, package url, h5Version, load type, interval, state,
 * and the fail state with its reason.
 */
package com.kwad.sdk.commercial.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class HybridLoadMsg extends BaseJsonModel {
    public String interval;
    public String sceneId;
    public int failState;
    public String h5Version;
    public String url;
    public int loadType;
    public String failReason;
    public int state;
    public String packageUrl;
}
