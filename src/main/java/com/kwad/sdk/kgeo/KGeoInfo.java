/*
 * Data holder of a latitude and longitude as doubles plus int range and rate values.
 */
package com.kwad.sdk.kgeo;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class KGeoInfo extends BaseJsonModel {
    public int range;
    public double latitude;
    public double longitude;
    public int rate;
}
