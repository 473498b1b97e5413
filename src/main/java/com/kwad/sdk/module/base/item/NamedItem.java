/*
 * Data holder of one name string and one value string.
 */
package com.kwad.sdk.module.base.item;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class NamedItem extends BaseJsonModel {
    public String name;
    public String value;
}
