/*
 * Five fields read and written by BaseJsonModel under their own names, defaulting to 0 or null.
 */
package com.kwad.sdk.core.report;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class ReportInfo extends BaseJsonModel {
    public String source;
    public long creativeId;
    public int rank;
    public int score;
    public long llsid;
}
