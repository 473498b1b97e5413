package com.kwad.library.theme;

import android.content.Context;

/** A context that stands for a plug-in over its host's context, which it hands on. */
public interface PluginContextHost {
    Context getDelegatedContext();
}
