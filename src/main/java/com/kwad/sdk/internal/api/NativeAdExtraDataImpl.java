/*
 * Data holder for the nativeAdExtraData field of SceneImpl: a shake flag and two int live
 * settings.
 */
package com.kwad.sdk.internal.api;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class NativeAdExtraDataImpl extends BaseJsonModel {
    public boolean enableShake;
    public int showLiveStatus;
    public int showLiveStyle;
}
