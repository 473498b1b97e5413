/*
 * A setting that holds a list of strings, with its default list given by the caller.
 */
package com.kwad.sdk.core.config.item;

import java.util.List;

public class StringListConfigItem extends ConfigItem<List<String>> {
    public StringListConfigItem(String key, List<String> defaultValue) {
        super(key, defaultValue);
    }
}
