package com.kwad.components.offline.api;

import android.content.Context;

/** An offline component: the entry class of a plug-in that the SDK downloads and loads, started with its settings (T). */
public interface IOfflineCompo<T> {
    void init(Context context, T config, InitCallBack callBack);
}
