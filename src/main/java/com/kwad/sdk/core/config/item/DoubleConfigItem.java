/*
 * A decimal setting with a caller-given default; constructing one registers it with the config.
 */
package com.kwad.sdk.core.config.item;

public class DoubleConfigItem extends ConfigItem<Double> {
    public DoubleConfigItem(String key, Double defaultValue) {
        super(key, defaultValue);
    }
}
