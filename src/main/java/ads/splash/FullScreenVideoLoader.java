/*
 * Requests one full screen video ad per AdRequest from TTAdSdk and routes the SDK's callbacks back
 * to that request. loadAd sizes the slot to the application window, may add prime-rit and
 * load-sequence settings read from a JSON extra, and starts the load with a
 * FullScreenVideoListener bound to this loader and the request. Once the video is cached, the
 * listener stores the ad in fullScreenAds under the request id. Non-bidding requests are then
 * marked ready, while bidding requests report a price and wait for BiddingResultListener to learn
 * the outcome.
 */
package ads.splash;

import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.ads.headline.HeadlineAdAdapter;
import com.m.codec.NativeStringDecoder;
import app.ad.box.AdConfigLoader;
import app.ads.core.AdManager;
import app.bitmap.util.AppLog2;
import app.bitmap.util.DeviceInfoUtils;
import app.bitmap.util.IntPair;
import app.crypto.strings.Base64DecryptKt;
import app.crypto.text.builder.TextBuilder;
import ad.manager.core.AdManager2;
import ad.manager.core.AdRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads full screen video ads.
 */
public class FullScreenVideoLoader extends PlaceholderHolder {

    // 照片宽度
    public int imageWidth;
    // 照片高度
    public int imageHeight;


    /**
     * Cached ads keyed by request id; an entry is added when a video is cached and removed when
     * its bid is lost, while won or non-bidding entries stay.
     */
    public SparseArray<TTFullScreenVideoAd> fullScreenAds = new SparseArray<>();

    /**
     * Placement id of the first request that reaches the prime branch; once set it is never
     * replaced, so later requests with other placement ids still send this value.
     */
    public String primeRit;

    // 重试次数
    public int retryCount;

    public void loadAd(AdRequest request) {

        AdManager.getInstance().getLastActivity();
        // The slot's accepted image width and height both follow the current window size.
        IntPair windowSize = DeviceInfoUtils.getWindowSize(AdManager2.getInstance().getApplication());
        imageWidth = windowSize.getFirst();
        imageHeight = windowSize.getSecond();


        AppLog2.info(HeadlineAdAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 163) + request.getId());

        AdSlot.Builder slotBuilder = new AdSlot.Builder()
                .setCodeId(request.getPlacementId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .setExpressViewAcceptedSize(500, 500)
                .setUserID(NativeStringDecoder.decodeString(new byte[]{}, 221))
                .setMediaExtra(NativeStringDecoder.decodeString(new byte[]{}, 165))
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setOrientation(2);

        // When this extra is absent or empty, the slot is built with only the fixed settings
        // above.
        String extra = request.getExtra(NativeStringDecoder.decodeString(new byte[]{}, 176));
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONObject jsonObject = new JSONObject(extra);
                // getInt throws if this key is missing or not a number, which jumps to the outer
                // catch and leaves primeRit, retryCount and the slot unchanged.
                int canReleasePool = jsonObject.getInt(Base64DecryptKt.decryptBase64(new byte[]{}, 161));
                // maxRetry stays 0 when its key is missing because the inner catch swallows the
                // error, and 0 turns off the retry counting below.
                int maxRetry = 0;
                try {
                    maxRetry = jsonObject.getInt(NativeStringDecoder.decodeString(new byte[]{}, 118));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (canReleasePool == 1) {
                    if (primeRit == null) {
                        primeRit = request.getPlacementId();
                    }
                    // Counts bidding requests before the prime settings are applied. With maxRetry
                    // 3 and retryCount 0, the first call makes it 1 (1<3) and the second 2 (2<3).
                    // The third fails the test (3<3), takes the else branch and resets the count
                    // to 0. Non-bidding requests, or a maxRetry of 0, always take the else branch.
                    if (maxRetry != 0 && request.isBidding() && (retryCount + 1) < maxRetry) {
                        retryCount++;
                    } else {
                        if (request.isBidding()) {
                            AppLog2.info(HeadlineAdAdapter.TAG, request.getName() + Base64DecryptKt.decryptBase64(new byte[]{}, 251) + maxRetry);
                        }
                        slotBuilder.setPrimeRit(primeRit);
                        // The load sequence comes from a separate request extra, parsed as a
                        // decimal integer.
                        slotBuilder.setAdloadSeq(Integer.valueOf(request.getExtra(Base64DecryptKt.decryptBase64(new byte[]{}, 141))));
                        AppLog2.info(HeadlineAdAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 166) + primeRit + Base64DecryptKt.decryptBase64(new byte[]{}, 174) + request.getExtra(Base64DecryptKt.decryptBase64(new byte[]{}, 160)));
                        retryCount = 0;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        AdSlot adSlot = slotBuilder
                .build();

        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(AdManager2.getInstance().getApplication());
        ttAdNative.loadFullScreenVideoAd(adSlot, new FullScreenVideoListener(this, request));
    }

    /**
     * Static nested class that carries the loader and the request, so each SDK callback acts on
     * the right request and the shared ad map.
     */
    public static class FullScreenVideoListener implements TTAdNative.FullScreenVideoAdListener {

        public final FullScreenVideoLoader loader;
        public final AdRequest request;

        public FullScreenVideoListener(FullScreenVideoLoader fullScreenVideoLoader, AdRequest request) {
            this.loader = fullScreenVideoLoader;
            this.request = request;
        }

        /**
         * Called when an error occurs when ad is being loaded.
         *
         * @param code error code
         * @param message message describes the error
         */
        @Override
        public void onError(int code, String message) {
            StringBuilder builder = new StringBuilder();
            TextBuilder.append(new byte[]{}, 60, builder, code);
            AppLog2.debug(HeadlineAdAdapter.TAG, builder.append(NativeStringDecoder.decodeString(new byte[]{}, 249)).append(message).toString());
            request.reportFailure(String.valueOf(code), message);
        }

        /**
         * Called when the video has been cached locally
         */
        @Override
        public void onFullScreenVideoCached() {

        }


        /**
         * Called when the video was loaded successfully
         *
         * @param ttFullScreenVideoAd the loaded ad
         */
        @Override
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
            // Copies a media-extra value into the request extras only when the ad returns a
            // non-empty value for the checked key.
            if (ttFullScreenVideoAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ttFullScreenVideoAd.getMediaExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 189)))) {
                request.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 96), (String) ttFullScreenVideoAd.getMediaExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 219)));
            }
            // The request is marked loaded before the video is cached; readiness is signalled
            // later in onFullScreenVideoCached.
            this.request.markLoaded();
            if (request.isBidding()) {
                // Bidding requests report a value taken from the ad's media extra, and others
                // report the request's source as text.
                Inspent.tjEvent(request, "" + ttFullScreenVideoAd.getMediaExtraInfo().get(Base64DecryptKt.decryptBase64(new byte[]{}, 9)));
            } else {
                Inspent.tjEvent(request, request.getSource() + "");
            }
        }

        /**
         * Stores the cached ad, then either hands it to bidding or shows it.
         */
        @Override
        public void onFullScreenVideoCached(TTFullScreenVideoAd fullScreenVideoAd) {
            AppLog2.debug(HeadlineAdAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 54) + (Integer) fullScreenVideoAd.getMediaExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 105)));
            // The ad is stored before any bidding result so that onFail can find it to send the
            // loss; a second cache callback for the same id replaces the earlier ad.
            loader.fullScreenAds.put(request.getId(), fullScreenVideoAd);
            if (request.isBidding()) {
                // The callback is registered before the price is reported, so the request has
                // somewhere to send its win or fail result.
                request.setBiddingCallback(new BiddingResultListener(this));
                // A missing price in the media extra ends the bid as a failure with an empty code
                // instead of reporting a price.
                if (fullScreenVideoAd.getMediaExtraInfo().get(Base64DecryptKt.decryptBase64(new byte[]{}, 87)) == null) {
                    request.reportFailure("", Base64DecryptKt.decryptBase64(new byte[]{}, 208));
                } else {
                    request.reportPrice((Integer) fullScreenVideoAd.getMediaExtraInfo().get(Base64DecryptKt.decryptBase64(new byte[]{}, 59)));
                }
            } else {
                request.onReady();
            }

        }

        /**
         * Receives the auction outcome for one bidding request through its enclosing
         * FullScreenVideoListener.
         */
        public class BiddingResultListener implements AdRequest.BiddingCallback {

            public final FullScreenVideoListener listener;

            public BiddingResultListener(FullScreenVideoListener listener) {
                this.listener = listener;
            }

            @Override
            public void onWin() {
                AppLog2.debug2(HeadlineAdAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 72));
                // Winning only marks the request ready; the ad stays in fullScreenAds.
                listener.request.onReady();

            }

            @Override
            public void onFail() {
                AppLog2.debug2(HeadlineAdAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 128));
                // Only an ad still in the map gets a loss notice. Its own price from the media
                // extra is passed through AdConfigLoader.randomJitterUp and converted to double as
                // the loss price.
                if (listener.loader.fullScreenAds.get(this.listener.request.getId()) != null) {
                    TTFullScreenVideoAd videoAd = listener.loader.fullScreenAds.get(this.listener.request.getId());
                    videoAd.loss((double) AdConfigLoader.randomJitterUp((Integer) listener.loader.fullScreenAds.get(this.listener.request.getId()).getMediaExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 88))), Base64DecryptKt.decryptBase64(new byte[]{}, 177), null);
                }
                // Removal runs even when no ad was found, so a lost bid never leaves an entry
                // behind.
                listener.loader.fullScreenAds.remove(this.listener.request.getId());
            }
        }
    }
}
