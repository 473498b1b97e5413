/*
 * Runs rewarded video ads from the com.qq.e library for AdRequest objects. queueAd either parks a
 * request in pendingAds, when a held ad already has its placement, or calls loadAd. loadAd builds
 * the ad with a listener, stores it in ads by request id and starts loading. Load and cache events
 * report records, prices and bidding results back to the request that started the load. Playback
 * events go to the shared callback that showAdInActivity sets. Closing, or a reportable load
 * error, takes one pending request and queues it.
 */
package ad.sdk.report;

import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.welbetra.DeviceInfo;
import com.m.codec.NativeStringDecoder;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;

import java.lang.reflect.Field;
import java.util.Map;

import ad.manager.core.AdManager2;
import ad.manager.core.AdRequest;
import ad.manager.core.ViewHost;
import app.bitmap.util.AppLog2;
import app.crypto.strings.Base64DecryptKt;
import app.crypto.text.format.BuilderUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardVideoManager extends BidNotifier {
    /**
     * Ads that are loaded or loading, keyed by request id. An entry leaves when its ad is shown or
     * fails with a reported error, so queueAd only compares against ads still held here.
     */
    private final SparseArray<RewardVideoAD> ads = new SparseArray<>();
    /**
     * Requests waiting because a held ad shared their placement. onADClose and onError drain them
     * one at a time, always taking the entry at index 0.
     */
    private final SparseArray<AdRequest> pendingAds = new SparseArray<>();
    /**
     * showAdInActivity resets this to false. onVideoComplete, onReward or a matching error message
     * set it to true. onADClose reads it to choose between markClosed and an error plus a toast.
     */
    private boolean rewarded = false;
    /**
     * The request whose ad is currently showing. Playback callbacks from every listener go here,
     * not to the listener's own adRequest, so it must be set before showAD is called.
     */
    public AdRequest callback;

    // Returns the first String field declared on the ad; compared against a request's placement id.
    private String findStringField(RewardVideoAD rewardVideoAD) {
        // Fields are visited in getDeclaredFields order, and each is looked up again by name and
        // made accessible before it is read. A null field fails instanceof and is skipped. A null
        // result, from no match or a reflection failure, never equals a placement id in queueAd.
        try {
            Class<?> cls = rewardVideoAD.getClass();
            for (Field field : cls.getDeclaredFields()) {
                Field declaredField = cls.getDeclaredField(field.getName());
                declaredField.setAccessible(true);
                Object obj = declaredField.get(rewardVideoAD);
                if (obj instanceof String) {
                    return (String) obj;
                }
            }
            return null;
        } catch (NoSuchFieldException e) {
            AppLog2.info(NativeStringDecoder.decode(new byte[]{}, 234), NativeStringDecoder.decode(new byte[]{}, 108) + e.getMessage());
            return null;
        } catch (IllegalAccessException e2) {
            AppLog2.info(NativeStringDecoder.decode(new byte[]{}, 207), NativeStringDecoder.decode(new byte[]{}, 65) + e2.getMessage());
            return null;
        }
    }

    private void loadAd(final AdRequest adRequest) {
        // prepare runs before the ad is built and before the request is stored or loaded.
        if (adRequest != null) {
            adRequest.prepare();
        }
        final RewardVideoAD rewardVideoAD = new RewardVideoAD(AdManager2.getInstance().getApplication(), adRequest.getPlacementId(), new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                AppLog2.info(Base64DecryptKt.decrypt(new byte[]{}, 200), BuilderUtils.appendAndBuild(adRequest, new StringBuilder().append(NativeStringDecoder.decode(new byte[]{}, 129))));
                // The ad is read back from the map instead of being captured. If its entry has
                // already been removed, the result is null and the request is reported as failed
                // below.
                final RewardVideoAD rewardVideoAD = RewardVideoManager.this.ads.get(adRequest.getRequestId());
                // The value is copied into the request only when the extra info map exists and the
                // looked-up entry is non-empty.
                if (rewardVideoAD != null && rewardVideoAD.getExtraInfo() != null && !TextUtils.isEmpty((String) rewardVideoAD.getExtraInfo().get(NativeStringDecoder.decode(new byte[]{}, 144)))) {
                    adRequest.putExtra(NativeStringDecoder.decode(new byte[]{}, 198), (String) rewardVideoAD.getExtraInfo().get(NativeStringDecoder.decode(new byte[]{}, 114)));
                }
                adRequest.markLoaded();
                if (rewardVideoAD != null) {
                    String apkInfoUrl = rewardVideoAD.getApkInfoUrl();
                    AppLog2.debug2(NativeStringDecoder.decode(new byte[]{}, 24), BuilderUtils.appendDecoded(new byte[]{}, 185, new StringBuilder(), apkInfoUrl));
                    // A bidding request records the ad's own eCPM and any other request records
                    // its fixed price. For example, a bidding ad with eCPM 350 records "350".
                    if (adRequest.isBidding()) {
                        AdReporter.addRecord(adRequest, apkInfoUrl, "" + rewardVideoAD.getECPM());
                    } else {
                        AdReporter.addRecord(adRequest, apkInfoUrl, "" + adRequest.getPrice());
                    }
                } else {
                    adRequest.reportFailure("", NativeStringDecoder.decode(new byte[]{}, 206));
                }
            }

            @Override
            public void onVideoCached() {
                AppLog2.info(NativeStringDecoder.decode(new byte[]{}, 225), BuilderUtils.appendAndBuild(adRequest, new StringBuilder().append(NativeStringDecoder.decode(new byte[]{}, 6))));
                final RewardVideoAD rewardVideoAD = RewardVideoManager.this.ads.get(adRequest.getRequestId());
                // For a bidding request, readiness waits on the auction. The callback is installed
                // before reportPrice, so a win calls onReady and a loss runs reportLoss over the
                // ads map. A non-bidding request becomes ready as soon as the video is cached.
                if (adRequest.isBidding()) {
                    if (rewardVideoAD == null) {
                        adRequest.reportFailure("", NativeStringDecoder.decode(new byte[]{}, 184));
                    } else {
                        adRequest.setBiddingCallback(new AdRequest.BiddingCallback() {
                            @Override
                            public void onWin() {
                                AppLog2.debug2(Base64DecryptKt.decrypt(new byte[]{}, 83), NativeStringDecoder.decode(new byte[]{}, 2));
                                adRequest.onReady();
                            }

                            @Override
                            public void onFail() {
                                AppLog2.debug2(NativeStringDecoder.decode(new byte[]{}, 8), Base64DecryptKt.decrypt(new byte[]{}, 157));
                                RewardVideoManager rewardVideoManager = RewardVideoManager.this;
                                rewardVideoManager.reportLoss(RewardVideoManager.this.ads, adRequest);
                            }
                        });
                        // An eCPM of -1 is treated as having no price, and the request is reported
                        // as failed instead of bidding.
                        if (rewardVideoAD.getECPM() != -1) {
                            adRequest.reportPrice(rewardVideoAD.getECPM());
                        } else {
                            adRequest.reportFailure("", Base64DecryptKt.decrypt(new byte[]{}, 185));
                        }
                    }
                } else {
                    adRequest.onReady();
                }
            }

            @Override
            public void onVideoComplete() {
                AppLog2.info(Base64DecryptKt.decrypt(new byte[]{}, 173), BuilderUtils.appendAndBuild(RewardVideoManager.this.callback, new StringBuilder().append(Base64DecryptKt.decrypt(new byte[]{}, 124))));
                // Finishing the video counts as a reward even if onReward never arrives, so
                // onADClose then takes the markClosed path.
                RewardVideoManager.this.rewarded = true;
            }

            @Override
            public void onADExpose() {
                AppLog2.info(Base64DecryptKt.decrypt(new byte[]{}, 217), BuilderUtils.appendAndBuild(RewardVideoManager.this.callback, new StringBuilder().append(Base64DecryptKt.decrypt(new byte[]{}, 133))));
                // onShown and flushing the stored records happen only when a showing request has
                // been set.
                if (RewardVideoManager.this.callback != null) {
                    RewardVideoManager.this.callback.onShown();
                    AdReporter.flushRecords(RewardVideoManager.this.callback);
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                RewardVideoManager.this.rewarded = true;
                AppLog2.info(Base64DecryptKt.decrypt(new byte[]{}, 20), BuilderUtils.appendAndBuild(RewardVideoManager.this.callback, new StringBuilder().append(Base64DecryptKt.decrypt(new byte[]{}, 15)).append(map.toString()).append(Base64DecryptKt.decrypt(new byte[]{}, 10))));
                if (RewardVideoManager.this.callback != null) {
                    RewardVideoManager.this.callback.onRewardGranted();
                }
            }

            @Override
            public void onADClick() {
                AppLog2.info(NativeStringDecoder.decode(new byte[]{}, 7), NativeStringDecoder.decode(new byte[]{}, 173));
                if (RewardVideoManager.this.callback != null) {
                    RewardVideoManager.this.callback.onClicked();
                }
            }

            @Override
            public void onError(AdError adError) {
                AppLog2.info(Base64DecryptKt.decrypt(new byte[]{}, 122), Base64DecryptKt.decrypt(new byte[]{}, 120) + adError.getErrorMsg());
                // Codes 4014 and 4015, and requests that are already finished or discarded, skip
                // this branch. Otherwise the request fails, its ad is dropped from ads, and one
                // pending request is queued. For example, code 6000 on a loading request gives
                // reportFailure("6000", msg).
                if (adError.getErrorCode() != 4015 && adError.getErrorCode() != 4014 && adRequest.getStatus() != AdRequest.STATE_FINISHED && adRequest.getStatus() != AdRequest.STATUS_DISCARDED) {
                    adRequest.reportFailure(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                    RewardVideoManager.this.ads.remove(adRequest.getRequestId());
                    if (RewardVideoManager.this.pendingAds.size() > 0) {
                        AdRequest adRequest = RewardVideoManager.this.pendingAds.valueAt(0);
                        // Removing the request from pendingAds before queueing it keeps it from
                        // being taken a second time.
                        RewardVideoManager.this.pendingAds.remove(adRequest.getRequestId());
                        RewardVideoManager.this.queueAd(adRequest);
                    }
                } else if (adError.getErrorMsg().contains(Base64DecryptKt.decrypt(new byte[]{}, 141))) {
                    RewardVideoManager.this.rewarded = true;
                } else {
                    if (RewardVideoManager.this.callback != null) {
                        RewardVideoManager.this.callback.onError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                    }
                }
            }

            @Override
            public void onADShow() {
                AppLog2.info(NativeStringDecoder.decode(new byte[]{}, 4), BuilderUtils.appendAndBuild(adRequest, new StringBuilder().append(Base64DecryptKt.decrypt(new byte[]{}, 5))));
            }

            @Override
            public void onADClose() {
                AppLog2.info(NativeStringDecoder.decode(new byte[]{}, 160), Base64DecryptKt.decrypt(new byte[]{}, 42) + RewardVideoManager.this.callback.getRequestId() + NativeStringDecoder.decode(new byte[]{}, 58) + RewardVideoManager.this.rewarded);
                // Without a reward, the showing request gets onError and a short toast (0 is
                // Toast.LENGTH_SHORT) is shown. onClosed follows in both cases.
                if (RewardVideoManager.this.rewarded) {
                    if (RewardVideoManager.this.callback != null) {
                        RewardVideoManager.this.callback.markClosed();
                    }
                } else {
                    if (RewardVideoManager.this.callback != null) {
                        RewardVideoManager.this.callback.onError("", NativeStringDecoder.decode(new byte[]{}, 48));
                    }
                    Toast.makeText(AdManager2.getInstance().getApplication(), Base64DecryptKt.decrypt(new byte[]{}, 235), 0).show();
                }
                if (RewardVideoManager.this.callback != null) {
                    RewardVideoManager.this.callback.onClosed();
                }
                // A closed ad frees its placement, so one waiting request is loaded now.
                if (RewardVideoManager.this.pendingAds.size() > 0) {
                    AdRequest adRequest = RewardVideoManager.this.pendingAds.valueAt(0);
                    RewardVideoManager.this.pendingAds.remove(adRequest.getRequestId());
                    RewardVideoManager.this.queueAd(adRequest);
                }
            }
        });
        // If JSON building fails, only a stack trace is printed, and the partly filled object is
        // still sent as custom data.
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(NativeStringDecoder.decode(new byte[]{}, 107), adRequest.getUserId());
            jSONObject.put(Base64DecryptKt.decrypt(new byte[]{}, 85), adRequest.getTransId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The device id is used as the verification user id. Any Throwable is logged, and the
            // ad then loads without verification options.
            rewardVideoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder().setUserId(DeviceInfo.getDeviceId()).setCustomData(jSONObject.toString()).build());
        } catch (Throwable e) {
            AppLog2.debug(NativeStringDecoder.decode(new byte[]{}, 64), NativeStringDecoder.decode(new byte[]{}, 156));
        }
        AppLog2.info(NativeStringDecoder.decode(new byte[]{}, 131), Base64DecryptKt.decrypt(new byte[]{}, 50) + adRequest.getRequestId());
        // The ad is stored before loadAD, so the listener callbacks can find it by request id.
        this.ads.put(adRequest.getRequestId(), rewardVideoAD);
        rewardVideoAD.loadAD();
    }

    public void showAd(AdRequest adRequest) {
        // Nothing is displayed here. The ads map and the request are passed to the inherited
        // reportLoss.
        reportLoss(this.ads, adRequest);
    }

    public void showAdInActivity(AdRequest adRequest, ViewHost viewHost) {
        AppLog2.info(Base64DecryptKt.decrypt(new byte[]{}, 214), Base64DecryptKt.decrypt(new byte[]{}, 78) + adRequest.getRequestId());
        // The reward flag and callback are set before the checks, so on the error path callback
        // still points at this request.
        this.rewarded = false;
        this.callback = adRequest;
        RewardVideoAD rewardVideoAD = this.ads.get(adRequest.getRequestId());
        if (rewardVideoAD == null || rewardVideoAD.hasShown() || viewHost == null || viewHost.getActivity() == null) {
            // The message comes from the first check that fails, in order: no ad, already shown,
            // no host, no activity.
            adRequest.onError("", rewardVideoAD == null ? Base64DecryptKt.decrypt(new byte[]{}, 34) : rewardVideoAD.hasShown() ? Base64DecryptKt.decrypt(new byte[]{}, 156) : viewHost == null ? Base64DecryptKt.decrypt(new byte[]{}, 63) : viewHost.getActivity() == null ? Base64DecryptKt.decrypt(new byte[]{}, 180) : NativeStringDecoder.decode(new byte[]{}, 184));
            return;
        }
        // reportWin receives the map while the ad is still in it. Removing the ad afterwards frees
        // its placement for queueAd.
        reportWin(this.ads, adRequest);
        this.ads.remove(this.callback.getRequestId());
        rewardVideoAD.showAD(viewHost.getActivity());
    }

    // Queues the request while an ad for the same placement is already loaded; otherwise loads it.
    public void queueAd(AdRequest adRequest) {
        AppLog2.info(Base64DecryptKt.decrypt(new byte[]{}, 114), NativeStringDecoder.decode(new byte[]{}, 91) + adRequest.getRequestId());
        // Each held ad's first String field is compared with the placement. For example, if a held
        // ad has placement P, a request for P waits in pendingAds and a request for Q goes to
        // loadAd. The loop keeps going after a match, but put with the same id only replaces the
        // entry.
        if (this.ads.size() >= 1) {
            boolean queued = false;
            for (int i = 0; i < this.ads.size(); i++) {
                RewardVideoAD valueAt = this.ads.valueAt(i);
                if (adRequest.getPlacementId().equals(findStringField(valueAt))) {
                    AppLog2.info(NativeStringDecoder.decode(new byte[]{}, 51), NativeStringDecoder.decode(new byte[]{}, 249));
                    queued = true;
                    this.pendingAds.put(adRequest.getRequestId(), adRequest);
                }
            }
            if (queued) {
                return;
            }
            AppLog2.info(NativeStringDecoder.decode(new byte[]{}, 153), NativeStringDecoder.decode(new byte[]{}, 93));
        }
        loadAd(adRequest);
    }
}
