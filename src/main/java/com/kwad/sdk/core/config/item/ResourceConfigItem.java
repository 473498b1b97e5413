/*
 * Holds a nested JSON model of one config entry: a key name and a text value.
 */
package com.kwad.sdk.core.config.item;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

public class ResourceConfigItem {

    @KsJson
    public static class ConfigEntry extends BaseJsonModel {
        public String valueText;
        public String keyName;
    }
}
