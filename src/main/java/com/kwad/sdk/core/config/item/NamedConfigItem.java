package com.kwad.sdk.core.config.item;

/** A setting known by its key alone: a text with no default. */
public class NamedConfigItem extends ConfigItem<String> {
    public NamedConfigItem(String key) {
        super(key, null);
    }
}
