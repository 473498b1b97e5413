/*
 * Two code and text pairs, read and written by BaseJsonModel under their field names.
 */
package com.kwad.sdk.core.request.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class AdRequestInfo extends BaseJsonModel {
    public int mainCode;
    public String mainText;
    public String subText;
    public int subCode;
}
