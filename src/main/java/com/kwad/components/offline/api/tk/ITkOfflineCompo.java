package com.kwad.components.offline.api.tk;

import com.kwad.components.offline.api.IOfflineCompo;

import org.json.JSONObject;

/** The TK (dynamic page) component of its plug-in: started with its settings (T), then handed the SDK's config as it changes. */
public interface ITkOfflineCompo<T> extends IOfflineCompo<T> {
    void updateConfigs(JSONObject config);
}
