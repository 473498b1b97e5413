package com.kwad.sdk.core.config.item;

/** A setting whose value is an object of the server's config (its default as given). */
public class ObjectConfigItem extends ConfigItem<Object> {
    public ObjectConfigItem(String key, Object defaultValue) {
        super(key, defaultValue);
    }

    public ObjectConfigItem(String key, Object defaultValue, boolean unused) {
        this(key, defaultValue);
    }
}
