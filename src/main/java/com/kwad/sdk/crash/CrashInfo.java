/*
 * Data holder with three string lists (secondaryList, extraList, primaryList) and a double ratio,
 * with no behavior of its own.
 */
package com.kwad.sdk.crash;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

import java.util.List;

@KsJson
public class CrashInfo extends BaseJsonModel {
    public List<String> secondaryList;
    public List<String> extraList;
    public double ratio;
    public List<String> primaryList;
}
