package com.kwad.components.core.offline.loader;

import android.content.Context;

import com.kwad.components.offline.tk.TkCompo;

/** Runs the offline components' {@code @InvokeBy(initOC)} methods: each component starts its plug-in's load. */
public final class OfflineCompoInitializer {
    public static void initOC(Context context) {
        TkCompo.initOfflineCompo(context);
    }
}
