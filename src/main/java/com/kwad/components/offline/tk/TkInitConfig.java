package com.kwad.components.offline.tk;

/** The settings handed to the TK component's init. */
public final class TkInitConfig {
}
