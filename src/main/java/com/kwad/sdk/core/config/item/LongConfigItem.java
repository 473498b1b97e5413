/*
 * A long setting; when no default is given, it defaults to 0.
 */
package com.kwad.sdk.core.config.item;

public class LongConfigItem extends ConfigItem<Long> {
    public LongConfigItem(String key, Long defaultValue) {
        super(key, defaultValue);
    }

    public LongConfigItem(String key) {
        this(key, 0L);
    }
}
