package longBuffer.ks.ad.agent;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

import ad.manager.core.AdRequest;

/** The load of a Kuaishou full-screen video: the ad is kept by its request id and the request is ready. */
public class FullScreenVideoListener implements KsLoadManager.FullScreenVideoAdListener {
    private final FullScreenVideoAgent agent;
    private final AdRequest request;

    public FullScreenVideoListener(FullScreenVideoAgent agent, AdRequest request) {
        this.agent = agent;
        this.request = request;
    }

    @Override
    public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads) {
        agent.ads.put(request.getRequestId(), ads.get(0));
        request.onReady();
    }
}
