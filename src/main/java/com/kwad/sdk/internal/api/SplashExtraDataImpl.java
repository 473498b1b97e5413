/*
 * Data holder for the splashExtraData field of SceneImpl: three disable flags, each false unless
 * set.
 */
package com.kwad.sdk.internal.api;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class SplashExtraDataImpl extends BaseJsonModel {
    public boolean disableShake;
    public boolean disableSlide;
    public boolean disableRotate;
}
