/*
 * One string under the key "value"; an explicit JSON null leaves it unchanged.
 */
package com.kwad.sdk.core.report;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class ReportItem extends BaseJsonModel {
    public String value;
}
