package longBuffer.ks.ad.agent;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

import ad.manager.core.AdManager2;
import ad.manager.core.AdRequest;
import app.ads.view.NativeAdInfo;

/** The load of a Kuaishou template feed ad: its view is the ad info's media view, which goes to the engine's views. */
public class ConfigFeedAdListener implements KsLoadManager.FeedAdListener {
    private final AdRequest request;
    private final NativeAdInfo info;

    public ConfigFeedAdListener(AdRequest request, NativeAdInfo info) {
        this.request = request;
        this.info = info;
    }

    @Override
    public void onFeedAdLoad(List<KsFeedAd> ads) {
        info.setData(ads.get(0));
        info.setMediaView(ads.get(0).getFeedView(AdManager2.getInstance().getApplication()));
        request.showAd(info);
    }
}
