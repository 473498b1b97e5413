package com.kwad.components.core.request;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.SdkConfigData;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The SDK's config requests: the listeners that hear when the config is loaded and when it changes. */
public final class ConfigRequestManager {
    private static final List<ConfigListener> LISTENERS = new CopyOnWriteArrayList<>();

    public interface ConfigListener {
        void onConfigLoaded();

        void onConfigUpdated(@NonNull SdkConfigData sdkConfigData);
    }

    public static void addListener(ConfigListener listener) {
        LISTENERS.add(listener);
    }
}
