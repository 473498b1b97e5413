/*
 * Wraps the ad template that a reward page's card shows. The private constructor leaves
 * fromAdTemplate as the only way to build one.
 */
package com.kwad.components.ad.reward.liveend;

import com.kwad.sdk.core.response.model.AdTemplate;

/** What a reward page's card shows: its ad. */
public class LiveEndData {
    /**
     * It is final, so once built the data keeps the same ad.
     */
    private final AdTemplate adTemplate;

    private LiveEndData(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    public static LiveEndData fromAdTemplate(AdTemplate adTemplate) {
        return new LiveEndData(adTemplate);
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }
}
