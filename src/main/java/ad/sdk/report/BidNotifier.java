/*
 * Sends a bidding result notification to whichever ad object is stored in a SparseArray under a
 * request's ad id. Both methods follow the same path. They look up the object, log its simple and
 * full class names with the request's log tag, and then act only when the request is bidding. The
 * object's simple class name is compared against decoded strings, and the matching branch casts
 * the object to a specific ad type and calls its win or loss notification. reportLoss passes a
 * price derived from the ad's eCPM through AdConfigLoader.randomJitterUp, while reportWin passes
 * the eCPM unchanged.
 */
package ad.sdk.report;

import android.util.SparseArray;

import app.ad.box.AdConfigLoader;
import app.bitmap.util.Logger3;
import app.crypto.strings.Base64DecryptKt;
import ad.manager.core.AdRequest;

import com.m.codec.NativeStringDecoder;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;

/**
 * Sends bidding win/loss notifications to the ad object registered for a request.
 */
public class BidNotifier {

    /**
     * A null request does nothing. Otherwise the ad object is fetched by request.getAdId() and
     * used at once without a null check, so the array must already hold an entry for that id.
     */
    public void reportLoss(SparseArray array, AdRequest request) {
        if (request != null) {
            Object object = array.get(request.getAdId());
            String simpleName = object.getClass().getSimpleName();
            Logger3.info(Base64DecryptKt.decryptBase64(new byte[]{}, 18), request.getLogTag() + Base64DecryptKt.decryptBase64(new byte[]{}, 204) + simpleName);
            String s1 = request.getLogTag() + NativeStringDecoder.decodeString(new byte[]{}, 26) + object.getClass().getName();
            Logger3.info(Base64DecryptKt.decryptBase64(new byte[]{}, 93), s1);
            // A non-bidding request stops here after the two log lines, and no notification is
            // sent.
            if (request.isBidding()) {
                String name = object.getClass().getSimpleName();
                // The checks are nested negations, so their order decides the outcome. Failing the
                // first test falls through to the splash branch at the bottom. Failing only the
                // second test falls through to the interstitial branch. Otherwise the banner,
                // native express and reward video tests are tried in turn.
                if (!name.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 234))) {
                    if (!name.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 28))) {
                        if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 91))) {
                            UnifiedBannerView unifiedBannerView = (UnifiedBannerView) object;
                            // The loss price is AdConfigLoader.randomJitterUp applied to this ad's
                            // own eCPM, not the raw eCPM that reportWin sends. The constant 1 and
                            // the decoded third argument are passed through unchanged.
                            unifiedBannerView.sendLossNotification(AdConfigLoader.randomJitterUp(unifiedBannerView.getECPM()), 1, Base64DecryptKt.decryptBase64(new byte[]{}, 17));
                            Logger3.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 76), NativeStringDecoder.decodeString(new byte[]{}, 74));
                            return;
                        }
                        if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 173))) {
                            NativeExpressADView nativeExpressADView = (NativeExpressADView) object;
                            nativeExpressADView.sendLossNotification(AdConfigLoader.randomJitterUp(nativeExpressADView.getECPM()), 1, NativeStringDecoder.decodeString(new byte[]{}, 212));
                            Logger3.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 118), Base64DecryptKt.decryptBase64(new byte[]{}, 56));
                            return;
                        }
                        // A class name that matches none of the tests is logged with its simple
                        // name, and the method returns without notifying anything.
                        if (!name.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 111))) {
                            Logger3.debug(NativeStringDecoder.decodeString(new byte[]{}, 195), NativeStringDecoder.decodeString(new byte[]{}, 39) + object.getClass().getSimpleName());
                            return;
                        }
                        Logger3.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 52), Base64DecryptKt.decryptBase64(new byte[]{}, 185));
                        // In this branch the debug log is written before the cast and the
                        // notification, unlike the banner and native express branches, which log
                        // afterwards.
                        RewardVideoAD rewardVideoAD = (RewardVideoAD) object;
                        rewardVideoAD.sendLossNotification(AdConfigLoader.randomJitterUp(rewardVideoAD.getECPM()), 1, Base64DecryptKt.decryptBase64(new byte[]{}, 115));
                        return;
                    }
                    Logger3.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 235), Base64DecryptKt.decryptBase64(new byte[]{}, 233));
                    UnifiedInterstitialAD unifiedInterstitialAD = (UnifiedInterstitialAD) object;
                    unifiedInterstitialAD.sendLossNotification(AdConfigLoader.randomJitterUp(unifiedInterstitialAD.getECPM()), 1, NativeStringDecoder.decodeString(new byte[]{}, 181));
                    return;
                }
                Logger3.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 150), Base64DecryptKt.decryptBase64(new byte[]{}, 163));
                SplashAD splashAD = (SplashAD) object;
                splashAD.sendLossNotification(AdConfigLoader.randomJitterUp(splashAD.getECPM()), 1, NativeStringDecoder.decodeString(new byte[]{}, 178));
                return;
            }
        }
    }

    /**
     * Uses the same lookup, logging and bidding gate as reportLoss, and has the same requirement
     * that the array holds an entry for the request's ad id.
     */
    public void reportWin(SparseArray array, AdRequest request) {
        if (request != null) {
            Object object = array.get(request.getAdId());
            String simpleName = object.getClass().getSimpleName();
            Logger3.info(NativeStringDecoder.decodeString(new byte[]{}, 183), request.getLogTag() + Base64DecryptKt.decryptBase64(new byte[]{}, 33) + simpleName);
            String s1 = request.getLogTag() + Base64DecryptKt.decryptBase64(new byte[]{}, 250) + object.getClass().getName();
            Logger3.info(Base64DecryptKt.decryptBase64(new byte[]{}, 0), s1);
            if (request.isBidding()) {
                String name = object.getClass().getSimpleName();
                // The splash, interstitial and reward video branches assign to this shared
                // LiteAbstractAD variable. That lets the single call after the branches notify all
                // three, while banner and native express notify inline and return.
                LiteAbstractAD ad;
                if (!name.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 168))) {
                    if (!name.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 57))) {
                        if (name.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 181))) {
                            UnifiedBannerView unifiedBannerView = (UnifiedBannerView) object;
                            unifiedBannerView.sendWinNotification(unifiedBannerView.getECPM());
                            return;
                        } else if (name.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 169))) {
                            NativeExpressADView nativeExpressADView = (NativeExpressADView) object;
                            nativeExpressADView.sendWinNotification(nativeExpressADView.getECPM());
                            return;
                        } else if (!name.equals(NativeStringDecoder.decodeString(new byte[]{}, 210))) {
                            Logger3.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 133), NativeStringDecoder.decodeString(new byte[]{}, 119) + object.getClass().getSimpleName());
                            return;
                        }
                        ad = (RewardVideoAD) object;
                    } else {
                        ad = (UnifiedInterstitialAD) object;
                    }
                } else {
                    ad = (SplashAD) object;
                }
                // The win notification sends the ad's own eCPM as reported, with no jitter
                // applied.
                ad.sendWinNotification(ad.getECPM());
            }
        }
    }
}
