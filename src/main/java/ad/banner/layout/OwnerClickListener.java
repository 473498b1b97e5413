/*
 * Routes a click on a banner view to its owner's ad info, tagged as an OWNER click, together with
 * the clicked view.
 */
package ad.banner.layout;

import android.view.View;

import app.ads.view.AdContainer;

public final class OwnerClickListener implements View.OnClickListener {
    public final NativeBannerAd owner;

    @Override
    public final void onClick(View view) {
        owner.adInfo.handleClick(AdContainer.RegisterViewClickListener.ClickDispatcher.OWNER, view);
    }

    public OwnerClickListener(NativeBannerAd owner2) {
        this.owner = owner2;
    }
}
