/*
 * Forwards each click on the view it is attached to to the owning PopupAdView's ad info as a CLOSE
 * click, passing the clicked view along.
 */
package ad.banner.layout;

import android.view.View;

import app.ads.view.AdContainer;

public final class RewardClickListener implements View.OnClickListener {
    public final PopupAdView owner;

    @Override
    public final void onClick(View view) {
        owner.adInfo.handleClick(AdContainer.RegisterViewClickListener.ClickDispatcher.CLOSE, view);
    }

    public RewardClickListener(PopupAdView owner) {
        this.owner = owner;
    }
}
