/*
 * Pairs a scene id with the list of app infos that belong to that scene.
 */
package com.kwad.sdk.apkinfo;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

import java.util.List;

@KsJson
public class AdSceneInfo extends BaseJsonModel {
    public List<ApkInfo> apkInfoList;
    public String sceneId;
}
