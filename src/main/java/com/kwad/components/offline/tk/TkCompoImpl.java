package com.kwad.components.offline.tk;

import com.kwad.components.core.offline.api.tk.TkComponents;
import com.kwad.components.offline.api.tk.ITkOfflineCompo;
import com.kwad.sdk.core.config.DomainRules;

/** The loaded TK component in the SDK's registry: hands it the SDK's config when that changes. */
public final class TkCompoImpl implements TkComponents {
    private final ITkOfflineCompo compo;

    public TkCompoImpl(ITkOfflineCompo compo) {
        this.compo = compo;
    }

    public void updateConfigs() {
        compo.updateConfigs(DomainRules.getRules().toJson());
    }
}
