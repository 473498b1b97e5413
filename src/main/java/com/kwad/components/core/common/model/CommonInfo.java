/*
 * JSON model with a name, start and end times, a duration and an extra string.
 */
package com.kwad.components.core.common.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class CommonInfo extends BaseJsonModel {
    public String name;
    public long endTime;
    public String extra;
    public long startTime;
    public long duration;
}
