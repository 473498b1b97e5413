/*
 * Forwards each click on the view it is attached to into the owner's ad info as an ACTION click,
 * passing the clicked view.
 */
package ad.banner.layout;

import android.view.View;

import app.ads.view.AdContainer;

public final class ActionClickListener implements View.OnClickListener {
    public final NativeAdView2 owner;

    @Override
    public final void onClick(View view) {
        owner.adInfo.handleClick(AdContainer.RegisterViewClickListener.ClickDispatcher.ACTION, view);
    }

    public ActionClickListener(NativeAdView2 owner2) {
        this.owner = owner2;
    }
}
