/*
 * A single-precision decimal setting with a caller-given default, registered with the config on
 * construction.
 */
package com.kwad.sdk.core.config.item;

public class FloatConfigItem extends ConfigItem<Float> {
    public FloatConfigItem(String key, Float defaultValue) {
        super(key, defaultValue);
    }
}
