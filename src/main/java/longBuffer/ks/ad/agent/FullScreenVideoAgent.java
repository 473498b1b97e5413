package longBuffer.ks.ad.agent;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;

import ad.manager.core.AdManager2;

/** The Kuaishou full-screen videos: the loaded ads by request id, whether each has started, and the notice of a loss that a timed-out bid gets. */
public class FullScreenVideoAgent {
    public final HashMap<Integer, KsFullScreenVideoAd> ads = new HashMap<>();
    public final HashMap<Integer, Boolean> shownFlags = new HashMap<>();
    public final AdExposureFailedReason adInfo = new AdExposureFailedReason();

    /** The orientation of the activity, or of the app when there is none. */
    public int getOrientation(Activity activity) {
        Context context = activity != null ? activity : AdManager2.getInstance().getApplication();
        return context.getResources().getConfiguration().orientation;
    }
}
