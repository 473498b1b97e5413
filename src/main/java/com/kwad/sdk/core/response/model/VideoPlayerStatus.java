/*
 * A JSON model with two int fields; AdTemplate holds one as mVideoPlayerStatus.
 */
package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class VideoPlayerStatus extends BaseJsonModel {
    public int mVideoPlayerBehavior;
    public int mVideoPlayerType;
}
