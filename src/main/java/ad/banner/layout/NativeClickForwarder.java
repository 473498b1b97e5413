/*
 * Forwards a click on any view this listener is set on to the owner's ad info as a click event,
 * passing along the clicked view.
 */
package ad.banner.layout;

import android.view.View;

import app.ads.view.AdContainer;

/**
 * 点击事件转发器
 */
public final class NativeClickForwarder implements View.OnClickListener {

    public final PopupAdView owner;

    public NativeClickForwarder(PopupAdView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.adInfo.handleClick(AdContainer.RegisterViewClickListener.ClickDispatcher.CLICK, view);
    }

}
