/*
 * Forwards a click on any view it is attached to into the owning banner ad's click handling,
 * passing the view that was tapped.
 */
package ad.banner.layout;

import android.view.View;

import app.ads.view.AdContainer;

public final class AdClickListener implements View.OnClickListener {
    public final NativeBannerAd owner;

    public AdClickListener(NativeBannerAd owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.adInfo.handleClick(AdContainer.RegisterViewClickListener.ClickDispatcher.CLICK, view);
    }
}
