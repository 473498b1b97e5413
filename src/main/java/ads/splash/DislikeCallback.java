/*
 * Handles the dislike dialog for an ad tied to one AdRequest. Showing the dialog only logs the
 * last activity. Choosing an option may call prepare on the request, then logs and reports a page
 * event for the request's network to AdManager2, and finally closes the request. Cancelling does
 * nothing.
 */
package ads.splash;

import com.ads.headline.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.m.codec.NativeStringDecoder;

import ad.manager.core.AdManager2;
import ad.manager.core.AdRequest;
import app.core.util.common.log.AdLog;
import app.ads.core.AdManager;
import app.crypto.strings.StringDecoder;

public class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final AdRequest adSession;

    public DislikeCallback(AdRequest adRequest) {
        this.adSession = adRequest;
    }

    @Override
    public void onShow() {
        AdLog.info(HeadlineAdAdapter.TAG, NativeStringDecoder.decodeString(new byte[0], 234) + AdManager.getInstance().getLastActivity());
    }

    @Override
    public void onSelected(int i, String str, boolean z) {
        // The selected index, text and flag are ignored, and prepare runs only when the request's
        // type equals this fixed value.
        if (this.adSession.getType().equals(NativeStringDecoder.decodeString(new byte[0], 236))) {
            this.adSession.prepare();
        }
        AdLog.info(NativeStringDecoder.decodeString(new byte[0], 16), StringDecoder.decode(new byte[0], 166) + this.adSession.getNetwork());
        AdManager2.getInstance().onPageEvent(this.adSession.getNetwork());
        this.adSession.close();
    }

    @Override
    public void onCancel() {
    }
}
