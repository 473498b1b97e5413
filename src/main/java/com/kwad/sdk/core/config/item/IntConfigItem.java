/*
 * A whole-number setting with a caller-given default, registered with the config on construction.
 */
package com.kwad.sdk.core.config.item;

public class IntConfigItem extends ConfigItem<Integer> {
    public IntConfigItem(String key, Integer defaultValue) {
        super(key, defaultValue);
    }
}
