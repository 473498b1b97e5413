/*
 * Four numbers read and written by BaseJsonModel under their field names; absent ones stay 0.
 */
package com.kwad.sdk.core.request.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class AdRequestModel extends BaseJsonModel {
    public long requestTime;
    public int count;
    public int adStyle;
    public int taskType;
}
