package longBuffer.ks.ad.agent;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

import ad.manager.core.AdRequest;

/** The load of a Kuaishou reward video: the ad is kept by its request id and the request is ready. */
public class RewardVideoListener implements KsLoadManager.RewardVideoAdListener {
    private final RewardVideoAgent agent;
    private final AdRequest request;

    public RewardVideoListener(RewardVideoAgent agent, AdRequest request) {
        this.agent = agent;
        this.request = request;
    }

    @Override
    public void onRewardVideoAdLoad(List<KsRewardVideoAd> ads) {
        agent.ads.put(request.getRequestId(), ads.get(0));
        request.onReady();
    }
}
