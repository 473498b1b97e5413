/*
 * Singleton that builds the splash ad slot, starts the SDK load and later removes the shown splash
 * view. loadSplash sizes the slot from the screen, optionally applies a prime placement read from
 * a JSON extra on the request, and hands the load result to a new SplashAdListener. That listener
 * fills ads by request id and reads pendingRequest and shouldFinish, and removeSplash clears the
 * view and flags once the splash closes. State lives in the shared instance, so the prime
 * placement and retry counter carry over between loads.
 */
package ads.splash;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ads.headline.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.m.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import ad.manager.core.AdManager2;
import ad.manager.core.AdRequest;
import app.bitmap.util.AppLog2;
import app.bitmap.util.DeviceInfoUtils;
import app.bitmap.util.MainHandler;
import app.crypto.strings.Base64DecryptKt;

public class SplashAdManager extends PlaceholderHolder {
    /**
     * Set by every constructor call, so the newest manager replaces any earlier one.
     */
    public static SplashAdManager instance;
    /**
     * Counts bidding loads that skipped the prime placement because they were under the load
     * limit; reset to 0 once it is applied.
     */
    public int retryCount;
    /**
     * Taken from the first prime-enabled request and kept for every later load of this manager.
     */
    public String primeRit;
    public FrameLayout container;
    public AdRequest pendingRequest = null;
    public RelativeLayout splashLayout = null;
    public boolean loading = false;
    public boolean shouldFinish = false;
    /**
     * Splash containers keyed by request id, which removeSplash looks up and detaches.
     */
    public SparseArray<ViewGroup> containers = new SparseArray<>();
    public SparseArray<CSJSplashAd> ads = new SparseArray<>();

    /**
     * Accepted sizes are the screen size plus 300 in both dp and px, so a 360 dp by 640 dp screen
     * gives an express size of 660 by 940. The SDK load times out after 5000 ms.
     */
    public void loadSplash(final AdRequest request) {
        DeviceInfoUtils.getWindowSize(AdManager2.getInstance().getApplication());
        int orientation = AdManager2.getInstance().getApplication().getResources().getConfiguration().orientation;
        float screenWidthDp = DisplayUtils.getScreenWidthDp(AdManager2.getInstance().getApplication());
        int screenWidthPx = AdManager2.getInstance().getApplication().getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        int screenHeight = DisplayUtils.getScreenHeight(AdManager2.getInstance().getApplication());
        float pxToDp = DisplayUtils.pxToDp(AdManager2.getInstance().getApplication(), screenHeight);
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(request.getPlacementId())
                .setExpressViewAcceptedSize(screenWidthDp + 300, pxToDp + 300)
                .setImageAcceptedSize(screenWidthPx + 300, (int) (screenHeight + 300.0F))
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setSupportDeepLink(true);

        // Without this JSON extra, the builder keeps its plain settings and no prime placement is
        // used.
        String primeConfig = request.getExtra(Base64DecryptKt.decryptBase64(new byte[]{}, 85));

        if (!TextUtils.isEmpty(primeConfig)) {
            try {
                JSONObject json = new JSONObject(primeConfig);
                // A missing or non-integer value here throws to the outer catch, which skips the
                // prime logic entirely; a missing load limit instead defaults to 0, meaning no
                // limit.
                int primeEnabled = json.getInt(StringDecoder.decodeString(new byte[]{}, 122));
                int loadLimit;
                try {
                    loadLimit = json.getInt(Base64DecryptKt.decryptBase64(new byte[]{}, 59));
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadLimit = 0;
                }
                if (primeEnabled == 1) {
                    if (this.primeRit == null) {
                        this.primeRit = request.getPlacementId();
                    }
                    // While bidding with a limit, the prime rit is only applied once the counter reaches the limit
                    if (loadLimit == 0 || !request.isBidding() || this.retryCount + 1 >= loadLimit) {
                        if (request.isBidding()) {
                            AppLog2.log(HeadlineAdAdapter.TAG, request.getName() + StringDecoder.decodeString(new byte[]{}, 8) + loadLimit);
                        }
                        // Worked example with loadLimit 3 on bidding loads: retryCount 0 checks
                        // 1>=3 and becomes 1, then 2>=3 fails and it becomes 2, then 3>=3 passes
                        // and the prime rit is applied. So the prime rit goes on every third
                        // bidding load.
                        builder.setPrimeRit(this.primeRit);
                        // This extra must be a decimal integer string, because Integer.valueOf
                        // throws NumberFormatException and the surrounding catch handles only
                        // JSONException.
                        builder.setAdloadSeq(Integer.valueOf(request.getExtra(Base64DecryptKt.decryptBase64(new byte[]{}, 221))));
                        AppLog2.log(HeadlineAdAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 144) + this.primeRit + StringDecoder.decodeString(new byte[]{}, 4) + request.getExtra(StringDecoder.decodeString(new byte[]{}, 107)));
                        this.retryCount = 0;
                    } else {
                        this.retryCount = this.retryCount + 1;
                    }
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }

        // The listener gets both this manager and the request, so the rendered ad and its outcome
        // go back to them.
        TTAdSdk.getAdManager().createAdNative(AdManager2.getInstance().getApplication()).
                loadSplashAd(builder.build(), new SplashAdListener(this, request), 5000);
    }

    public SplashAdManager(){
        new SparseArray<>();
        instance=this;
    }

    /**
     * Lazily creates the instance on first use, with no synchronisation.
     */
    public static SplashAdManager getInstance() {
        if (instance == null) {
            instance = new SplashAdManager();
        }
        return instance;
    }

    /**
     * The work is posted to the main thread because it changes the view hierarchy.
     */
    public void removeSplash(AdRequest request) {
        MainHandler.postToMain(new Runnable() {
            @Override
            public void run() {
                // A missing container is logged and skipped, but the flags and request callbacks
                // below still run.
                ViewGroup splashContainer = containers.get(request.getRequestId());
                AppLog2.log(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 132) + (splashContainer == null));
                if (splashContainer != null) {
                    ViewGroup root = (ViewGroup) splashContainer.getParent();
                    if (root != null) {
                        root.removeView(splashContainer);
                    }
                    containers.remove(request.getRequestId());
                }
                // Cleared whether or not a container was found, so a new load can start.
                loading = false;
                if (request != null) {
                    // shouldFinish is set by the listener when the splash was shown, so finish
                    // runs only after a shown splash.
                    if (shouldFinish) {
                        request.finish();
                    }
                    request.onClosed();
                }
                // Reset after use so the next splash starts without a pending finish.
                shouldFinish = false;
            }
        });
    }
}
