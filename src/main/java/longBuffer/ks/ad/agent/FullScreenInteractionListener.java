package longBuffer.ks.ad.agent;

import com.kwad.sdk.api.KsFullScreenVideoAd;

import ad.manager.core.AdRequest;

/** A shown Kuaishou full-screen video: its start (marked in the agent), click and close reach the request. */
public class FullScreenInteractionListener implements KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    private final FullScreenVideoAgent agent;
    private final AdRequest request;

    public FullScreenInteractionListener(FullScreenVideoAgent agent, AdRequest request) {
        this.agent = agent;
        this.request = request;
    }

    @Override
    public void onVideoPlayStart() {
        agent.shownFlags.put(request.getRequestId(), true);
        request.onShown();
    }

    @Override
    public void onAdClicked() {
        request.onClicked();
    }

    @Override
    public void onPageDismiss() {
        request.onClosed();
    }
}
