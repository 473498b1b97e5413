/*
 * A JSON model of image load stats: total, succeeded and failed counts, and a duration.
 */
package com.kwad.sdk.core.imageloader;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class ImageLoaderInfo extends BaseJsonModel {
    public int totalCount;
    public int successCount;
    public int failedCount;
    public double duration;
}
