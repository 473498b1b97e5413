/*
 * A text setting with no default, plus a nested JSON model that holds a pair of integers.
 */
package com.kwad.sdk.core.config.item;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

public class SimpleConfigItem extends ConfigItem<String> {
    public SimpleConfigItem(String key) {
        // Passing null means getValue returns null for this item.
        super(key, null);
    }

    @KsJson
    public static class IntPairConfig extends BaseJsonModel {
        public int secondValue;
        public int firstValue;
    }
}
