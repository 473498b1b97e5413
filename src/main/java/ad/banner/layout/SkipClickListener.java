/*
 * Forwards each click on the view it is attached to to the owning PopupAdView's ad info using the
 * SKIP dispatcher, together with the clicked view.
 */
package ad.banner.layout;

import android.view.View;

import app.ads.view.AdContainer;

public final class SkipClickListener implements View.OnClickListener {
    public final PopupAdView owner;

    @Override
    public final void onClick(View view) {
        owner.adInfo.handleClick(AdContainer.RegisterViewClickListener.ClickDispatcher.SKIP, view);
    }

    public SkipClickListener(PopupAdView owner) {
        this.owner = owner;
    }
}
