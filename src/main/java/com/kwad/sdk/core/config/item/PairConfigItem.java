/*
 * A text setting with a caller-given default, registered with the config on construction.
 */
package com.kwad.sdk.core.config.item;

public class PairConfigItem extends ConfigItem<String> {
    public PairConfigItem(String key, String defaultValue) {
        super(key, defaultValue);
    }
}
