/*
 * Builds an SDK ad slot for one request, always asking for one preloaded ad, and starts a feed-ad
 * load whose results go to a FeedAdLoadListener holding this loader and the request. An optional
 * JSON extra on the request decides whether the slot also carries a prime placement id and a load
 * sequence. In that mode primeRit and retryCount persist across calls, so the order of requests
 * through one loader instance affects the slots it builds. adCache, keyed by request id, is read
 * and cleared by the bidding, registrar and close listeners.
 */
package ads.splash;

import android.text.TextUtils;
import android.util.SparseArray;

import com.ads.headline.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.text.codec.StringCipher;

import org.json.JSONException;
import org.json.JSONObject;

import ad.manager.core.AdManager2;
import ad.manager.core.AdRequest;
import app.bitmap.util.AppLog2;
import app.bitmap.util.DeviceInfoUtils;
import app.bitmap.util.IntPair;
import app.crypto.strings.Base64DecryptKt;

public class FeedAdLoader extends PlaceholderHolder
{
    /**
     * Keyed by request id. Entries are removed on a bid loss and on a native close.
     */
    public SparseArray<TTFeedAd> adCache = new SparseArray<>();
    /**
     * Ends up as the smaller window dimension, for example 1080 for a 1080x2340 window.
     */
    public int adCount;
    public String primeRit;
    /**
     * Counts bidding loads that skipped the prime settings, and resets to 0 when those settings
     * are applied.
     */
    public int retryCount;

    public void loadAd(AdRequest request)
    {
        IntPair windowSize = DeviceInfoUtils.getWindowSize(AdManager2.getInstance().getApplication());

        adCount = windowSize.getFirst();
        int s = windowSize.getSecond();
        if (adCount > s) adCount = s;

        AdSlot.Builder build = new AdSlot.Builder()
                .setCodeId(request.getPlacementId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setAdLoadType(TTAdLoadType.PRELOAD);

        // A missing or empty extra skips all prime handling and loads with the basic slot.
        String ritId = request.getExtra(Base64DecryptKt.decryptBase64(new byte[]{}, 163));
        if (!TextUtils.isEmpty(ritId))
        {
            try
            {
                JSONObject object = new JSONObject(ritId);

                // The first key is required: if it is absent, the outer catch logs the error and
                // the prime settings are skipped. The second key is optional and stays 0 when
                // absent.
                int fallback = object.getInt(StringCipher.decode(new byte[]{}, 55));
                int rCount = 0;
                try {
                    rCount = object.getInt(StringCipher.decode(new byte[]{}, 162));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (fallback == 1)
                {
                    // Keeps the first placement id seen in this mode; it is not reset here.
                    if (primeRit == null) primeRit = request.getPlacementId();

                    // With retry count n, bidding requests skip the prime settings while
                    // retryCount+1 < n. For n=3 the first call sets 1, the second sets 2, and the
                    // third fails the test, applies the settings and resets to 0. Non-bidding
                    // requests, or n=0, apply the settings every time.
                    if (rCount != 0 && request.isBidding() && retryCount + 1 < rCount)
                    {
                        retryCount += 1;
                    }
                    else
                    {
                        if (request.isBidding()) {
                            AppLog2.log(HeadlineAdAdapter.TAG, request.getNetwork() + Base64DecryptKt.decryptBase64(new byte[]{}, 101) + rCount);
                        }

                        build.setPrimeRit(primeRit);
                        // The load-sequence extra must parse as an integer, because the
                        // NumberFormatException from Integer.valueOf is not caught by the
                        // JSONException handler.
                        build.setAdloadSeq(Integer.valueOf(request.getExtra(Base64DecryptKt.decryptBase64(new byte[]{}, 114))));

                        AppLog2.log(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 232) + primeRit + StringCipher.decode(new byte[]{}, 18) + request.getExtra(Base64DecryptKt.decryptBase64(new byte[]{}, 148)));
                        retryCount = 0;
                    }
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }

        AdSlot mSlot = build.build();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(AdManager2.getInstance().getApplication());
        // A fresh native loader is created on each call, and its results go to a new
        // FeedAdLoadListener tied to this loader and this request.
        ttAdNative.loadFeedAd(mSlot, new FeedAdLoadListener(this, request));
    }

}
