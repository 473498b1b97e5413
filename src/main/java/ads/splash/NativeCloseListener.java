/*
 * When the native ad is closed, removes this request's entry from the loader cache and destroys
 * the SDK ad. A null ad makes the close do nothing, leaving any cache entry in place.
 */
package ads.splash;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import ad.manager.core.AdRequest;

public class NativeCloseListener implements AdRequest.AdCloseListener
{
    public final FeedAdLoadListener listener;
    public final TTFeedAd ad;

    public NativeCloseListener(FeedAdLoadListener listener, TTFeedAd ad)
    {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void nativeClose()
    {
        if (ad != null)
        {
            listener.loader.adCache.remove(listener.request.getRequestId());
            ad.destroy();
        }
    }
}
