package com.kwad.components.ad.reward.liveend;

import android.view.ViewGroup;

/** A card of the reward page: its view, bound to what it shows. */
public abstract class BaseRewardView {
    protected LiveEndData data;

    public abstract ViewGroup getRootLayout();

    public final void bind(LiveEndData data) {
        onBind(data);
    }

    public void onBind(LiveEndData data) {
        this.data = data;
    }
}
