/*
 * Handles the bidding outcome for one native ad request. A win shows the ad info through the
 * request. A fail reports a loss for the cached ad and removes it from the loader's cache.
 */
package ads.splash;

import com.ads.headline.HeadlineAdAdapter;
import com.text.codec.StringCipher;

import ad.manager.core.AdRequest;
import app.ad.box.AdConfigLoader;
import app.ads.view.NativeAdInfo;
import app.bitmap.util.AppLog2;

public class BidResultListener implements AdRequest.BiddingCallback
{
    public final FeedAdLoadListener listener;
    public final NativeAdInfo info;

    public BidResultListener(FeedAdLoadListener listener, NativeAdInfo info)
    {
        this.listener = listener;
        this.info = info;
    }

    @Override
    public void onWin()
    {
        AppLog2.debug2(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 165));
        listener.request.showAd(info);
    }

    @Override
    public void onFail()
    {
        AppLog2.debug2(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 155));
        // The loss, with a jittered price and a fixed reason string, is sent only if the ad is
        // still cached. The entry is removed either way, and SparseArray.remove on an absent key
        // does nothing.
        if (listener.loader.adCache.get(listener.request.getRequestId()) != null)
        {
            Integer cpm = (Integer) listener.loader.adCache.get(listener.request.getRequestId()).getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 161));

            listener.loader.adCache.get(listener.request.getRequestId()).loss((double) AdConfigLoader.randomJitterUp(cpm), StringCipher.decode(new byte[]{}, 230), null);
        }
        listener.loader.adCache.remove(listener.request.getRequestId());
    }
}
