package longBuffer.ks.ad.agent;

import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;

/** The Kuaishou self-rendered ads: the loaded ads by request id, and the notice of a loss that a timed-out bid gets. */
public class NativeAdAgent {
    public final HashMap<Integer, KsNativeAd> ads = new HashMap<>();
    public final AdExposureFailedReason adInfo = new AdExposureFailedReason();
}
