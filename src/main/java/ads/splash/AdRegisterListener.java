/*
 * Runs when a rendered express ad's view is registered for display: for a bidding request it
 * reports a win on the cached ad, and when a main view exists it attaches a dislike callback tied
 * to the request. It reaches the request, the loader cache and the ad through the
 * ExpressInteractionListener it was built with.
 */
package ads.splash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ad.box.AdConfigLoader;
import app.ads.core.AdManager;
import app.ads.view.AdContainer;
import app.ads.view.ViewBinder;
import app.crypto.strings.Base64DecryptKt;

import com.bytedance.sdk.openadsdk.TTClientBidding;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ad.manager.core.AdRequest;

import java.util.List;

/**
 * 注册广告视图：竞价时上报胜出，并设置不感兴趣回调
 */
public class AdRegisterListener implements AdContainer.AdBindCallback {
    public final ExpressInteractionListener interactionListener;

    public AdRegisterListener(ExpressInteractionListener listenerB) {
        interactionListener = listenerB;
    }

    @Override
    public void registerAd(ViewBinder holder, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        View mainView = holder.getMainView();
        ExpressLoadListener listenerA = interactionListener.loadListener;

        // Bidding only: the ad cached under this request's id must still be in the loader, and its
        // media extra info must hold an Integer price, or the lookup or unboxing throws.
        if (listenerA.adRequest.isBidding()) {
            TTClientBidding bidding = (TTClientBidding) listenerA.loader.loadedAds.get(listenerA.adRequest.getRequestId());
            int randomDown = AdConfigLoader.randomJitterDown((Integer) listenerA.loader.loadedAds.get(listenerA.adRequest.getRequestId()).getMediaExtraInfo().get(Base64DecryptKt.decryptBase64(new byte[]{}, 252)));
            double d = (double) randomDown;
            bidding.win(d);
        }

        if (mainView != null) {
            TTNativeExpressAd ad = interactionListener.expressAd;
            ExpressLoadListener listenerA2 = interactionListener.loadListener;
            ViewGroup container = (ViewGroup) mainView;

            AdRequest requestCallbackRef = listenerA2.adRequest;

            // The dislike dialog is bound to AdManager's last recorded activity, and
            // DislikeCallback is given the request rather than the ad.
            ad.setDislikeCallback(AdManager.getInstance().getLastActivity(), new DislikeCallback(requestCallbackRef));
        }
    }
}
