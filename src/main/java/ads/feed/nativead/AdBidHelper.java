/*
 * Builds the parameter map sent with a bidding-result notice, and sends loss notices to whichever
 * ad SDK object is cached for a request. handleBidFailure looks up the cached object by ad id and
 * reads its own eCPM level. It passes that level through AdConfigLoader.randomJitterUp and hands
 * the result, with a request code for that ad type, to buildBidParams before calling the object's
 * biddingFail. After the notice step the entry is removed from the cache, whether or not a notice
 * was sent.
 */
package ads.feed.nativead;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.app.config.BaiduAdapter;
import com.m.codec.NativeStringDecoder;

import java.util.LinkedHashMap;
import java.util.Random;

import app.ad.box.AdConfigLoader;
import ad.manager.core.AdRequest;
import app.bitmap.util.AppLog2;
import app.crypto.strings.Base64DecryptKt;

public class AdBidHelper
{
    /**
     * Returns a LinkedHashMap, so entries keep their insertion order: a timestamp, a fixed 3, a
     * random value, a code chosen from requestCode, the eCPM and, for losses only, three more
     * entries.
     */
    public static LinkedHashMap<String, Object> buildBidParams(String requestCode, boolean isWin, int ecpm)
    {
        LinkedHashMap<String, Object> paramMap = new LinkedHashMap<String, Object>();

        // 当前时间戳（秒）
        Long uniqId = System.currentTimeMillis() / 1000;
        // Integer division drops the milliseconds to give whole seconds, e.g. 12345678 ms gives
        // 12345.
        paramMap.put(NativeStringDecoder.decodeString(new byte[]{}, 119), uniqId);

        Integer a11 = 3;
        paramMap.put(Base64DecryptKt.decryptBase64(new byte[]{}, 83), a11);

        // nextInt(3) yields 0, 1 or 2, so the stored value is always 1, 2 or 3.
        Integer a13 = new Random().nextInt(3) + 1;
        paramMap.put(NativeStringDecoder.decodeString(new byte[]{}, 5), a13);

        Integer a12;
        // requestCode must be non-null because equals is called on it. The first match wins: one
        // code maps to 6, either of two others maps to 4, and anything else falls through to 2.
        if (requestCode.equals(NativeStringDecoder.decodeString(new byte[]{}, 71)))
        {
            a12 = 6;
        } else if (requestCode.equals(NativeStringDecoder.decodeString(new byte[]{}, 4))
                || requestCode.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 6)))
        {
            a12 = 4;
        } else
        {
            a12 = 2;
        }
        paramMap.put(Base64DecryptKt.decryptBase64(new byte[]{}, 179), a12);

        // The eCPM is stored as given; on the loss path in handleBidFailure it is already the
        // value returned by randomJitterUp, not the raw level.
        Integer a15 = ecpm;
        paramMap.put(NativeStringDecoder.decodeString(new byte[]{}, 160), a15);

        // 当前广告是否竞胜
        if (!isWin)
        {
            // Only a lost bid adds these three entries; a win returns the map with just the five
            // common puts.
            paramMap.put(Base64DecryptKt.decryptBase64(new byte[]{}, 85), Base64DecryptKt.decryptBase64(new byte[]{}, 76));
            Integer a151 = 1;
            paramMap.put(Base64DecryptKt.decryptBase64(new byte[]{}, 160), a151);
            Integer a16 = 2;
            paramMap.put(Base64DecryptKt.decryptBase64(new byte[]{}, 145), a16);
        }

        return paramMap;
    }

    /**
     * Precondition: cache must hold an entry under adInfo.getAdId(), because that entry's class
     * name is logged before any type check. A null adInfo makes the call do nothing.
     */
    public void handleBidFailure(SparseArray cache, AdRequest adInfo)
    {
        if (null != adInfo)
        {
            Object adSdkData = cache.get(adInfo.getAdId());
            AppLog2.info(BaiduAdapter.TAG, adInfo.getLogTag() + NativeStringDecoder.decodeString(new byte[]{}, 113) + adSdkData.getClass().getSimpleName());
            // Non-bidding requests skip the notice but still reach the cache removal below.
            if (adInfo.isBidding()) try
            {
                int n;
                // Each branch repeats the same steps for one SDK ad type: it parses the eCPM level
                // string as an int, passes it through randomJitterUp, then calls biddingFail with
                // a request code for that type and a null second argument. For example, a level of
                // "120" is parsed to 120 before the adjustment.
                if (adSdkData instanceof SplashAd)
                {
                    SplashAd splashAd = (SplashAd) adSdkData;
                    n = AdConfigLoader.randomJitterUp(Integer.parseInt(splashAd.getECPMLevel()));
                    splashAd.biddingFail(buildBidParams(NativeStringDecoder.decodeString(new byte[]{}, 175), false, n), null);
                } else if (adSdkData instanceof RewardVideoAd)
                {
                    RewardVideoAd rewardVideoAd = (RewardVideoAd) adSdkData;
                    n = AdConfigLoader.randomJitterUp(Integer.parseInt(rewardVideoAd.getECPMLevel()));
                    rewardVideoAd.biddingFail(buildBidParams(NativeStringDecoder.decodeString(new byte[]{}, 66), false, n), null);
                } else if (adSdkData instanceof NativeResponse)
                {
                    NativeResponse nativeResponse = (NativeResponse) adSdkData;
                    n = AdConfigLoader.randomJitterUp(Integer.parseInt(nativeResponse.getECPMLevel()));
                    nativeResponse.biddingFail(buildBidParams(Base64DecryptKt.decryptBase64(new byte[]{}, 61), false, n), null);
                } else if (adSdkData instanceof ExpressInterstitialAd)
                {
                    ExpressInterstitialAd interstitialAd = (ExpressInterstitialAd) adSdkData;
                    n = AdConfigLoader.randomJitterUp(Integer.parseInt(interstitialAd.getECPMLevel()));
                    interstitialAd.biddingFail(buildBidParams(NativeStringDecoder.decodeString(new byte[]{}, 7), false, n), null);
                } else if (adSdkData instanceof FullScreenVideoAd)
                {
                    FullScreenVideoAd fullScreenVideoAd = (FullScreenVideoAd) adSdkData;
                    n = AdConfigLoader.randomJitterUp(Integer.parseInt(fullScreenVideoAd.getECPMLevel()));
                    fullScreenVideoAd.biddingFail(buildBidParams(Base64DecryptKt.decryptBase64(new byte[]{}, 93), false, n), null);
                } else if (adSdkData instanceof ExpressResponse)
                {
                    ExpressResponse expressResponse = (ExpressResponse) adSdkData;
                    n = AdConfigLoader.randomJitterUp(Integer.parseInt(expressResponse.getECPMLevel()));
                    expressResponse.biddingFail(buildBidParams(NativeStringDecoder.decodeString(new byte[]{}, 13), false, n), null);
                } else
                {
                    // Unknown types are only logged, and no notice is sent.
                    AppLog2.debug(BaiduAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 14) + adSdkData.getClass().getSimpleName());
                }
            } catch (NumberFormatException noPrice)
            {
                // the SDK gave no price (an empty eCPM level): no loss notice
            }
            // Runs for bidding and non-bidding requests alike, once the notice step finishes or an
            // unparsable price is caught.
            cache.remove(adInfo.getAdId());
        }
    }
}
