package com.kwad.sdk.core.config.item;

/** A setting of a given type that has no default. */
public class GenericConfigItem<T> extends ConfigItem<T> {
    public GenericConfigItem(String key) {
        super(key, null);
    }
}
