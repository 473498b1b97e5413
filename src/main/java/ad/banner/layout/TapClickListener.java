/*
 * Sends a click on a banner view to its owner's ad info as an ACTION click, along with the clicked
 * view.
 */
package ad.banner.layout;

import android.view.View;

import app.ads.view.AdContainer;

public final class TapClickListener implements View.OnClickListener {
    public final NativeBannerAd owner;

    @Override
    public final void onClick(View view) {
        owner.adInfo.handleClick(AdContainer.RegisterViewClickListener.ClickDispatcher.ACTION, view);
    }

    public TapClickListener(NativeBannerAd owner2) {
        this.owner = owner2;
    }
}
