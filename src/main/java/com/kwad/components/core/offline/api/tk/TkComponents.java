package com.kwad.components.core.offline.api.tk;

/** The loaded TK component, as the SDK's components registry holds it. */
public interface TkComponents {
}
