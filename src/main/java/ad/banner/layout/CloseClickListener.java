/*
 * Forwards each click on the view it is attached to to the owning NativeAdView2's ad info as a
 * CLOSE click, passing the clicked view along.
 */
package ad.banner.layout;

import android.view.View;

import app.ads.view.AdContainer;

public final class CloseClickListener implements View.OnClickListener {
    public final NativeAdView2 owner;

    @Override
    public final void onClick(View view) {
        owner.adInfo.handleClick(AdContainer.RegisterViewClickListener.ClickDispatcher.CLOSE, view);
    }

    public CloseClickListener(NativeAdView2 owner) {
        this.owner = owner;
    }
}
