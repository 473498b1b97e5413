/*
 * JSON model with an int stream type and three int values, named first to third.
 */
package com.kwad.components.core.request.model.stream;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class StreamInfo extends BaseJsonModel {
    public int thirdValue;
    public int streamType;
    public int secondValue;
    public int firstValue;
}
