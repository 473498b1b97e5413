/*
 * Data holder of a long sessionId and an int count.
 */
package com.kwad.sdk.stat.report.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class StatInfo extends BaseJsonModel {
    public long sessionId;
    public int count;
}
