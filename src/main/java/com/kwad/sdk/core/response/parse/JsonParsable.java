/*
 * An annotated JSON model with no fields beyond what BaseJsonModel gives.
 */
package com.kwad.sdk.core.response.parse;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class JsonParsable extends BaseJsonModel {
}
