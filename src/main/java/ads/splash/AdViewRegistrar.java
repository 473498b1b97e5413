/*
 * Binds a loaded feed ad to its host views when the ad container asks it to register. For bidding
 * requests it first sends a win notice for the cached ad. It then registers the click views with
 * the SDK, attaching an AdInteractionCallback that holds this registrar.
 */
package ads.splash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.text.codec.StringCipher;

import java.util.List;

import app.ads.view.AdContainer;
import app.ads.view.NativeAdInfo;
import app.ads.view.ViewBinder;
import app.ad.box.AdConfigLoader;

public class AdViewRegistrar implements AdContainer.AdBindCallback
{
    public final NativeAdInfo info;
    public final FeedAdLoadListener listener;
    public final TTFeedAd ad;

    public AdViewRegistrar(FeedAdLoadListener listener, TTFeedAd ad, NativeAdInfo info)
    {
        this.listener = listener;
        this.ad = ad;
        this.info = info;
    }

    /**
     * The main view is cast to ViewGroup for registration, so it must be one. The same list is
     * passed as both the click views and the creative views.
     */
    @Override
    public void registerAd(ViewBinder binder, List<View> clickViews, FrameLayout.LayoutParams lp)
    {
        //获取广告View的主View，此处对View的类型强制转换
        View mainView = binder.getMainView();

        // For bidding requests the cached ad for this request id gets a win notice priced from its
        // media-extra value through AdConfigLoader.randomJitterUp. Without a cache entry no win is
        // sent.
        if (listener.request.isBidding())
        {
            if (listener.loader.adCache.get(listener.request.getRequestId()) != null)
            {
                Integer cpm = (Integer) listener.loader.adCache.get(listener.request.getRequestId()).getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 12));

                listener.loader.adCache.get(listener.request.getRequestId()).win((double) AdConfigLoader.randomJitterUp(cpm));
            }
        }

        //注册需要处理广告点击的View
        ad.registerViewForInteraction((ViewGroup) mainView, clickViews, clickViews, new AdInteractionCallback(this, clickViews));
    }
}
