/*
 * Holds the text of an ad's commercial card: title, subtitle, button text and app name.
 */
package com.kwad.sdk.commercial.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class CommercialInfo extends BaseJsonModel {
    public String subTitle;
    public String title;
    public String buttonText;
    public String appName;
}
