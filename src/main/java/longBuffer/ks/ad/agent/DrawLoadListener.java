package longBuffer.ks.ad.agent;

import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

import ad.manager.core.AdRequest;

/** The load of Kuaishou draw ads: the request is ready. */
public class DrawLoadListener implements KsLoadManager.DrawAdListener {
    private final AdRequest request;

    public DrawLoadListener(AdRequest request) {
        this.request = request;
    }

    @Override
    public void onDrawAdLoad(List<KsDrawAd> ads) {
        request.onReady();
    }
}
