package com.kwad.components.core.internal.api;

import com.kwad.sdk.core.response.model.AdTemplate;

/** An ad object (a loaded ad of the SDK) that hands out its template. */
public interface AdTemplateProvider {
    AdTemplate getAdTemplate();
}
