package com.kwad.sdk.core.tk;

/** Whether the TK component loads: off, as the SDK's config here carries no item that turns it on. */
public final class TkSwitch {
    public static boolean isEnabled() {
        return false;
    }
}
