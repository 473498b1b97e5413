/*
 * A true-or-false setting; when no default is given, it defaults to false.
 */
package com.kwad.sdk.core.config.item;

public class BooleanConfigItem extends ConfigItem<Boolean> {
    public BooleanConfigItem(String key, Boolean defaultValue) {
        super(key, defaultValue);
    }

    public BooleanConfigItem(String key) {
        this(key, false);
    }
}
