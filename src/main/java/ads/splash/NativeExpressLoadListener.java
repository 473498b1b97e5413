/*
 * Handles express ad load results from the TTAdNative SDK for one AdRequest. The first ad of a
 * non-empty list is cached in ExpressAdCache under the request id, a tracking event is sent and a
 * bidding callback is installed: losing reports a loss price to the ad and drops it from the
 * cache, while winning signals onReady. The load then succeeds only if the ad's media extra holds
 * the entry read as an Integer, which is reported to the request as its price and tracked a second
 * time.
 */
package ads.splash;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ads.headline.LogTags;
import com.m.codec.StringDecoder;
import app.util.text.builder.TextBuilder;
import app.crypto.strings.Base64DecryptKt;
import app.ad.box.AdConfigLoader;
import app.bitmap.util.AppLog2;
import ad.manager.core.AdRequest;

import java.util.List;

public class NativeExpressLoadListener implements TTAdNative.NativeExpressAdListener {

    public final AdRequest callback;
    public final ExpressAdCache manager;

    public NativeExpressLoadListener(
            ExpressAdCache manager, AdRequest callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onError(int i, String s) {
        StringBuilder builder = new StringBuilder();
        TextBuilder.appendLabeledInt(new byte[]{}, 228, builder, i);
        TextBuilder.appendAndLog(new byte[]{}, 127, builder, s, LogTags.TAG);
        // Unlike the load path, the error is logged before the failure is reported, and markLoaded
        // is not called.
        callback.reportFailure(String.valueOf(i), s);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // Called before the empty check, so it runs on every load path, including the failure
        // ones.
        callback.markLoaded();
        if (list.size() == 0) {
            this.callback.reportFailure("", StringDecoder.decodeString(new byte[]{}, 96));
            return;
        }
        TTNativeExpressAd firstAd = list.get(0);
        // Cached before the bidding outcome is known; onFail removes it again by the same request
        // id.
        manager.expressAds.put(callback.getId(), firstAd);
        // Bidding ads report the value from the SDK, others the request's own value
        if (callback.isBidding()) {
            Inspent.tjEvent(this.callback, firstAd.getMediaExtraInfo().get(Base64DecryptKt.decryptBase64(new byte[]{}, 239)) + "");
        } else {
            Inspent.tjEvent(this.callback, this.callback.getPrice() + "");
        }

        // The extra is copied only when the map exists and the entry is a non-empty string.
        if (firstAd != null && firstAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) firstAd.getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 217)))) {
            callback.putExtra(StringDecoder.decodeString(new byte[]{}, 127), (String) firstAd.getMediaExtraInfo().get(Base64DecryptKt.decryptBase64(new byte[]{}, 25)));
        }

        callback.setBiddingCallback(new AdRequest.BiddingCallback() {
            @Override
            public void onFail() {
                AppLog2.debug2(LogTags.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 85));

                // The loss price is the Integer read from the media extra, passed through
                // randomJitterUp and widened to double.
                firstAd.loss((double) AdConfigLoader.randomJitterUp(
                        (Integer) firstAd.getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 33))
                ), Base64DecryptKt.decryptBase64(new byte[]{}, 30), null);

                manager.expressAds.remove(callback.getId());
            }

            @Override
            public void onWin() {
                AppLog2.debug2(LogTags.TAG, StringDecoder.decodeString(new byte[]{}, 229));
                // Winning a bid is where onReady is signalled for this request.
                callback.onReady();
            }
        });
        // A missing entry ends the load as a failure; otherwise its Integer value is reported as
        // the request's price and then tracked.
        if (firstAd.getMediaExtraInfo().get(Base64DecryptKt.decryptBase64(new byte[]{}, 174)) == null) {
            callback.reportFailure("", StringDecoder.decodeString(new byte[]{}, 128));
            return;
        }
        callback.reportPrice((Integer) firstAd.getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 114)));
        Inspent.tjEvent(this.callback, this.callback.getPrice() + "");
    }
}
