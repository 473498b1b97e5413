/*
 * Handles the outcome of an express ad load and reports it to an AdInfo reporter. On success it
 * takes the first ad, sends a tracking event with a price, and copies one extra-info value into
 * the reporter's extras. It then registers a bid-result listener that, on loss, notifies the ad
 * and removes the reporter's entry from the shared AdCache. Last, it either reports a load error
 * or sets the reporter's price from the ad's extra info and tracks that price again.
 */
package ads.express;

import android.text.TextUtils;

import com.adlog.AdLogTag;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.oh.xbt.StringDecoder;

import java.util.List;

import app.base.ad.info.AdInfo;
import app.base.ad.price.PriceConverter;
import app.update.install.Logger;
import com.text.codec.StringCipher;
import app.strings.format.builder.TextBuilder;

public class ExpressAdListener implements TTAdNative.NativeExpressAdListener {
    public final AdCache adCache;

    public final AdInfo reporter;

    public ExpressAdListener(AdCache adCache, AdInfo reporter) {
        this.adCache = adCache;
        this.reporter = reporter;
    }

    @Override
    public void onError(int i, String s) {
        StringBuilder builder = new StringBuilder();
        // Builds the log line from the numeric error code and the message, then forwards the code
        // as a string so the reporter gets both parts.
        TextBuilder.appendPrefixInt(new byte[]{}, 62, builder, i);
        Logger.debug(AdLogTag.TAG, builder.append(StringDecoder.decode(new byte[]{}, 160)).append(s).toString());
        reporter.onLoadError(String.valueOf(i), s);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // Called before the emptiness check, so an empty result reports both a load and a load
        // error.
        reporter.onLoaded();
        if (list.size() == 0) {
            // 没结果，直接返回
            reporter.onLoadError("", StringCipher.decode(new byte[]{}, 203));
            return;
        }
        // Only the first ad is used; any further ads in the list are ignored.
        final TTNativeExpressAd expressAd = list.get(0);
        // When bidding, the tracked price comes from the ad's extra info; otherwise it is the
        // price already held by the reporter.
        if (reporter.isBidding()) {
            Inspent.tjEvent(reporter, expressAd.getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 87)) + "");
        } else {
            Inspent.tjEvent(reporter, reporter.getPrice() + "");
        }

        if (expressAd != null && expressAd.getMediaExtraInfo() != null) {
            String extraText = (String) expressAd.getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 128));
            if (!TextUtils.isEmpty(extraText)) {
                reporter.putExtra(StringDecoder.decode(new byte[]{}, 220), (String) expressAd.getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 94)));
            }
        }

        // 注册竞价结果回调
        reporter.setBidResultListener(new AdInfo.AdReportListener() {
            // 竞败
            @Override
            public void onFail() {
                Logger.info(AdLogTag.TAG, StringDecoder.decode(new byte[]{}, 23));
                // On loss the ad gets an extra-info Integer scaled by PriceConverter as a double,
                // and the cache entry under the reporter's key is then removed so this ad is not
                // served.
                expressAd.loss((double) PriceConverter.scaleUp((Integer) expressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 223))), StringDecoder.decode(new byte[]{}, 129), null);

                // 从缓存列表中移除
                adCache.adMap.remove(reporter.getCacheKey());
            }

            // 竞胜
            @Override
            public void onWin() {
                Logger.info(AdLogTag.TAG, StringDecoder.decode(new byte[]{}, 115));
                reporter.onBidWin();
            }
        });

        // The bid listener is already registered at this point, so it stays in place even when
        // this check ends the load with an error.
        if (expressAd.getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 144)) == null) {
            reporter.onLoadError("", StringCipher.decode(new byte[]{}, 69));
            return;
        }

        // The extra-info value is cast to Integer, and the event after it tracks this new price
        // rather than the one sent earlier.
        reporter.setPrice((Integer) expressAd.getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 192)));
        Inspent.tjEvent(reporter, reporter.getPrice() + "");


    }
}
