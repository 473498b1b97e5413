package longBuffer.ks.ad.agent;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;

/** The Kuaishou reward videos: the loaded ads by request id, and the notice of a loss that a timed-out bid gets. */
public class RewardVideoAgent {
    public final HashMap<Integer, KsRewardVideoAd> ads = new HashMap<>();
    public final AdExposureFailedReason adInfo = new AdExposureFailedReason();
    /** Whether the ad being shown has verified its reward. */
    public boolean shouldReward;
}
