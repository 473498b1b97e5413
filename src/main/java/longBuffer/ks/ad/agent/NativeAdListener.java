package longBuffer.ks.ad.agent;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.List;

import ad.manager.core.AdManager2;
import ad.manager.core.AdRequest;
import app.ads.view.NativeAdInfo;

/** The load of a Kuaishou self-rendered ad: the ad is kept by its request id and its data goes to the engine's views. */
public class NativeAdListener implements KsLoadManager.NativeAdListener {
    private final NativeAdAgent agent;
    private final AdRequest request;

    public NativeAdListener(NativeAdAgent agent, AdRequest request) {
        this.agent = agent;
        this.request = request;
    }

    @Override
    public void onNativeAdLoad(List<KsNativeAd> ads) {
        agent.ads.put(request.getRequestId(), ads.get(0));
        NativeAdInfo info = new NativeAdInfo(AdManager2.getInstance().getApplication(), request);
        info.setData(ads.get(0));
        request.showAd(info);
    }
}
