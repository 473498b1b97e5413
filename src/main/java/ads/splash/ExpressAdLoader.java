/*
 * Builds an ad slot for each AdRequest and starts a preloading, single-ad express load through the
 * SDK, with an ExpressLoadListener that later caches the result in loadedAds under the request id.
 * Some fields persist across calls. primeRit keeps the first placement id seen with render type 1.
 * retryCount counts bidding requests between the ones that carry the prime code and load sequence.
 * Other classes read and remove loadedAds entries on render, bid outcome and close.
 */
package ads.splash;

import android.text.TextUtils;
import android.util.SparseArray;

import app.ad.box.ViewSizeUtil;
import app.bitmap.util.AppLog2;
import app.bitmap.util.DeviceInfoUtils;
import app.bitmap.util.IntPair;
import app.crypto.strings.Base64DecryptKt;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ads.headline.LogTags;
import com.m.codec.NativeStringDecoder;

import ad.manager.core.AdManager2;
import ad.manager.core.AdRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 穿山甲模板广告加载器：按请求加载单条模板广告，并以请求 key 缓存已加载的广告
 */
public class ExpressAdLoader extends PlaceholderHolder {
    public int adCountLimit;
    public int retryCount;
    public SparseArray<TTNativeExpressAd> loadedAds = new SparseArray<>();
    public String primeRit;

    public void loadAd(AdRequest request) {
        IntPair pair = DeviceInfoUtils.getWindowSize(AdManager2.getInstance().getApplication());
        adCountLimit = pair.getFirst();
        int second = pair.getSecond();
        // Keeps the smaller window dimension, so a 1080 by 2340 window leaves adCountLimit at
        // 1080.
        if (adCountLimit > second) {
            adCountLimit = second;
        }

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(request.getPlacementId())
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setAdCount(1);

        String bidParamsDict = request.getExtra(Base64DecryptKt.decryptBase64(new byte[]{}, 169));
        // A missing or empty extra skips all prime-code handling. A JSON parse error or a missing
        // render-type key is caught below and skips it as well.
        if (!TextUtils.isEmpty(bidParamsDict)) {
            try {
                JSONObject json = new JSONObject(bidParamsDict);
                int renderType = json.getInt(Base64DecryptKt.decryptBase64(new byte[]{}, 47));
                int repeatLimit;
                try {
                    repeatLimit = json.getInt(Base64DecryptKt.decryptBase64(new byte[]{}, 94));
                } catch (JSONException e) {
                    // A missing repeat limit becomes 0, which turns counting off, so every
                    // render-type 1 request takes the else branch.
                    repeatLimit = 0;
                    e.printStackTrace();
                }

                if (renderType == 1) {
                    if (primeRit == null) {
                        primeRit = request.getPlacementId();
                    }
                    // 竞价请求在未达到次数上限前只累加计数，否则带上主代码位与加载序号
                    if (repeatLimit != 0 && request.isBidding() && retryCount + 1 < repeatLimit) {
                        retryCount = retryCount + 1;
                    } else {
                        if (request.isBidding()) {
                            AppLog2.info(LogTags.TAG, request.getLogTag() + Base64DecryptKt.decryptBase64(new byte[]{}, 194) + repeatLimit);
                        }

                        builder.setPrimeRit(primeRit);
                        builder.setAdloadSeq(Integer.valueOf(request.getExtra(Base64DecryptKt.decryptBase64(new byte[]{}, 227))));
                        AppLog2.info(LogTags.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 194) + primeRit + Base64DecryptKt.decryptBase64(new byte[]{}, 211) + request.getExtra(NativeStringDecoder.decodeString(new byte[]{}, 47)));
                        retryCount = 0;
                    }
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }


        int acceptedW = Integer.valueOf(request.getExtras().get(NativeStringDecoder.decodeString(new byte[]{}, 2)));
        // A width of 0 in the extras falls back to the screen width in dp. Only the width is
        // fixed; the height is passed as 0.
        if (acceptedW == 0) {
            acceptedW = (int) DisplayUtils.getScreenWidthDp(AdManager2.getInstance().getApplication());
        }

        builder.setExpressViewAcceptedSize((float) acceptedW, 0.0f);
        AdSlot adSlot = builder.build();

        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(AdManager2.getInstance().getApplication());
        ExpressLoadListener loadListener = new ExpressLoadListener(this, request);
        adNative.loadNativeExpressAd(adSlot, loadListener);
    }
}
