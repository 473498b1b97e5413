package com.kwad.components.core.offline.api.tk;

/** Hears the TK component's load: where its native library and its plug-in came from (1 built in, 2 separate) and the times taken. */
public interface TkLoadListener {
    void onLoaded(int soSource, int offlineSource, long soLoadTime, long offlineLoadTime);
}
