/*
 * Adds no fields or methods to BaseJsonModel and only carries @KsJson.
 */
package com.kwad.sdk.monitor.sub.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class KeyValueModel extends BaseJsonModel {
}
