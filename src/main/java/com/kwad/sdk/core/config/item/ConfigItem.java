package com.kwad.sdk.core.config.item;

/** A setting of the SDK's config: its key in the config that the server sends, and its default. */
public abstract class ConfigItem<T> {
    private final String key;
    private final T defaultValue;

    protected ConfigItem(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
