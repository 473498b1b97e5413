/*
 * Receives the result of a native express ad load for one AdRequest. On success it marks the
 * request loaded, copies a media-extra value onto the request when one is present, and reports an
 * event. If a host activity exists, AdManager2 is not disabled and the request type is not
 * EXPRESS, it attaches interaction and dislike listeners that share the cache and request, then
 * renders the ad. A load failure, a missing activity or a disabled manager is sent to the
 * request's onError.
 */
package ads.splash;

import android.text.TextUtils;

import com.ads.headline.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.m.codec.NativeStringDecoder;

import ad.manager.core.AdManager2;
import ad.manager.core.AdRequest;
import ad.manager.core.ViewHost;
import app.core.util.common.log.AdLog;
import app.crypto.strings.StringDecoder;
import app.text.format.builder.TextBuilder;

import java.util.List;

public class ExpressAdLoadListener implements TTAdNative.NativeExpressAdListener {
    public final ViewHost adContext;
    public final ExpressAdCache cache;
    public final AdRequest request;

    public ExpressAdLoadListener(ExpressAdCache cache, AdRequest adRequest, ViewHost viewHost) {
        this.cache = cache;
        this.request = adRequest;
        this.adContext = viewHost;
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        this.request.markLoaded();
        // Only the first ad in the list is used, and any others are ignored.
        TTNativeExpressAd tTNativeExpressAd = list.get(0);
        // The extra is copied only when the ad, its media-extra map and the value under this key
        // are all present and non-empty.
        if (!(tTNativeExpressAd == null || tTNativeExpressAd.getMediaExtraInfo() == null || TextUtils.isEmpty((String) tTNativeExpressAd.getMediaExtraInfo().get(NativeStringDecoder.decodeString(new byte[0], 250))))) {
            this.request.putExtra(NativeStringDecoder.decodeString(new byte[0], 150), (String) tTNativeExpressAd.getMediaExtraInfo().get(NativeStringDecoder.decodeString(new byte[0], 194)));
        }
        // For a bidding request the event id is a media-extra value of the ad, otherwise it is the
        // request id. Appending an empty string turns either one into a String.
        Inspent.tjEvent(this.request, (this.request.isBidding() ? new StringBuilder().append(tTNativeExpressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[0], 19))) : new StringBuilder().append(this.request.getId())).append("").toString());
        // Without an activity the dislike callback below cannot be attached, so the loaded ad is
        // reported as an error instead.
        if (this.adContext == null || this.adContext.getActivity() == null) {
            AdLog.info(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[0], 40));
            this.request.onError("", StringDecoder.decode(new byte[0], 214));
            return;
        }
        AdLog.info(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[0], 172));
        if (AdManager2.getInstance().isDisabled()) {
            this.request.onError("", NativeStringDecoder.decodeString(new byte[0], 210));
            AdLog.info(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[0], 2));
        } else if (this.request.getAdType() != AdRequest.EXPRESS) {
            ExpressAdCache expressAdCache = this.cache;
            AdRequest adRequest = this.request;
            ViewHost viewHost = this.adContext;
            // getClass() acts as a null check, so a null cache throws before any listener is
            // built.
            expressAdCache.getClass();
            tTNativeExpressAd.setExpressInteractionListener(new ExpressAdListener(expressAdCache, adRequest, viewHost));
            tTNativeExpressAd.setDislikeCallback(this.adContext.getActivity(), new AdDislikeCallback(expressAdCache, this.request));
            // render is called only after both listeners are set, so render callbacks reach them.
            tTNativeExpressAd.render();
        }
    }

    @Override
    public void onError(int i, String str) {
        // The SDK error code and message are appended to a builder and logged under the adapter
        // tag.
        String tag = HeadlineAdAdapter.TAG;
        StringBuilder builder = new StringBuilder();
        TextBuilder.appendInt(new byte[0], 6, builder, i);
        TextBuilder.appendAndLog(new byte[0], 50, builder, str, tag);
        // The numeric code is passed on as a string along with the SDK message.
        this.request.onError(String.valueOf(i), str);
    }
}
