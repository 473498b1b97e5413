/*
 * Settings store that adds nothing to BaseStore beyond its no-argument constructor.
 */
package com.obtalio.store;

import com.storage.BaseStore;

import java.util.LinkedHashMap;

public final class SettingsStore extends BaseStore {

    public SettingsStore() {
        super();
        new LinkedHashMap<>();
    }
}
