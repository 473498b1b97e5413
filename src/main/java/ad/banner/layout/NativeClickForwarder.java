package ad.banner.layout;

import android.view.View;

import app.ads.view.AdContainer;

/**
 * 点击事件转发器
 */
public final class NativeClickForwarder implements View.OnClickListener {

    public final PopupAdView2 owner;

    public NativeClickForwarder(PopupAdView2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.adInfo.dispatchClick(AdContainer.RegisterViewClickListener.ClickDispatcher.instance, view);
    }

}
