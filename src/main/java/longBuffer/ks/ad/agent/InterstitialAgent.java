package longBuffer.ks.ad.agent;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;

/** The Kuaishou interstitials: the loaded ads by request id, and the notice of a loss that a timed-out bid gets. */
public class InterstitialAgent {
    public final HashMap<Integer, KsInterstitialAd> ads = new HashMap<>();
    public final AdExposureFailedReason adInfo = new AdExposureFailedReason();
}
