/*
 * A JSON model of an activity with two integer type ids: an act type and a scene type.
 */
package com.kwad.sdk.contentalliance.coupon.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class ActivityInfo extends BaseJsonModel {
    public int actTypeId;
    public int sceneTypeId;
}
