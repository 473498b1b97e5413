/*
 * Builds reward video ad requests for the TTAdSdk and hands each result to a new
 * RewardVideoLoadListener, which caches loaded ads in adCache. The first call on an instance only
 * records the window size and calls loadAd again after two seconds, so real loads start with the
 * second call. For requests whose extras set bid type 1, it also attaches a prime placement and a
 * load sequence. Those settings are kept across calls in primeRit and retryCount.
 */
package ads.splash;

import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;

import ad.manager.core.AdManager2;
import ad.manager.core.AdRequest;
import app.bitmap.util.AppLog2;
import app.bitmap.util.DeviceInfoUtils;
import app.bitmap.util.IntPair;
import app.config.xml.PromoConfig;
import app.crypto.strings.Base64DecryptKt;

import com.ads.headline.LogTags;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.welbetra.DeviceInfo;
import com.m.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardVideoLoader extends PlaceholderHolder {

    /**
     * Window size recorded on the first loadAd call; every slot uses it as the accepted image
     * size.
     */
    public int imageWidth;
    public int imageHeight;
    /**
     * Counts bidding loads since the prime parameters were last applied, and is reset to 0 each
     * time they are.
     */
    public int retryCount;
    /**
     * Placement id of the first bid-type-1 request seen; it is never replaced after that.
     */
    public String primeRit;
    public boolean isLoading = false;
    /**
     * Keyed by AdRequest request id. RewardVideoLoadListener fills it, and BiddingCallback removes
     * an entry when its bid is lost.
     */
    public final SparseArray<TTRewardVideoAd> adCache = new SparseArray<>();
    public int requestCount = 0;

    public void loadAd(AdRequest request) {
        requestCount++;
        // Example: the first call makes the count 1, reads the size and schedules a retry. The
        // delayed call makes it 2 and proceeds, as do all later calls.
        if (requestCount == 1) {
            IntPair psize = DeviceInfoUtils.getWindowSize(AdManager2.getInstance().getApplication());
            imageWidth = psize.getFirst();
            imageHeight = psize.getSecond();
            // 首次请求记录尺寸后延迟 2 秒再加载
            new Handler().postDelayed(() -> {
                loadAd(request);
            }, 2000);
            return;
        }
        // Layout mode 0 maps to orientation 2 and any other mode to 1. The slot passes this as the
        // video play direction.
        int orientation;
        // 获取广告布局模式
        if (PromoConfig.getInstance().getLayoutMode() == 0) {
            // 横屏
            orientation = 2;
        } else {
            // 竖屏
            orientation = 1;
        }

        JSONObject mediaExtra = new JSONObject();
        try {
            mediaExtra.put(Base64DecryptKt.decrypt(new byte[]{}, 112), request.isShowCloseButton());
            mediaExtra.put(Base64DecryptKt.decrypt(new byte[]{}, 0), request.getLogTag());
        } catch (JSONException e) {
            // A JSONException is only printed, and the partly filled object is still sent.
            e.printStackTrace();
        }
        AppLog2.info(LogTags.TAG, Base64DecryptKt.decrypt(new byte[]{}, 208) + mediaExtra.toString());

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(request.getPlacementId())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500,500)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .setUserID(DeviceInfo.getImeiCached())
                .setMediaExtra(mediaExtra.toString()) //附加参数，可选
                .setOrientation(orientation) //视频播放方向，必传参数
                .setAdLoadType(TTAdLoadType.PRELOAD);//推荐使用，用于标注此次的广告请求用途为预加载
        // The extra is parsed as a JSON object. When it is empty or absent, the bidding block is
        // skipped and the slot has no prime placement.
        String tempValue = request.getExtra(Base64DecryptKt.decrypt(new byte[]{}, 112));
        if (!TextUtils.isEmpty(tempValue)) {
            try {
                JSONObject extras = new JSONObject(tempValue);
                int bidType = extras.getInt(StringDecoder.decode(new byte[]{}, 118));
                int loadRetryCount = 0;
                try {
                    // A missing retry count leaves 0, which makes the condition below apply the
                    // prime parameters on every bid-type-1 load.
                    loadRetryCount = extras.getInt(Base64DecryptKt.decrypt(new byte[]{}, 27));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (bidType == 1) {
                    if (primeRit == null) {
                        // 记住第一次的广告位用作预算竞价
                        primeRit = request.getPlacementId();
                    }
                    // 竞价时未达到加载次数只累加计数，否则设置预算竞价参数并重置计数
                    if (loadRetryCount == 0 || !request.isBidding() || (retryCount = retryCount + 1) >= loadRetryCount) {
                        if (request.isBidding()) {
                            AppLog2.info(LogTags.TAG, request.getLogTag() + Base64DecryptKt.decrypt(new byte[]{}, 70) + loadRetryCount);
                        }
                        builder.setPrimeRit(primeRit);
                        // Integer.valueOf throws NumberFormatException when the sequence extra is
                        // missing or not numeric, and the JSONException handler does not catch it.
                        builder.setAdloadSeq(Integer.valueOf(request.getExtra(Base64DecryptKt.decrypt(new byte[]{}, 144))));
                        AppLog2.info(LogTags.TAG, Base64DecryptKt.decrypt(new byte[]{}, 60) + primeRit + Base64DecryptKt.decrypt(new byte[]{}, 234) + request.getExtra(Base64DecryptKt.decrypt(new byte[]{}, 203)));
                        retryCount = 0;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AdSlot adSlot = builder.build();
        // A new TTAdNative is created for each load. The listener is tied to this loader and
        // request, so results land in this loader's cache.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AdManager2.getInstance().getApplication());
        mTTAdNative.loadRewardVideoAd(adSlot, new RewardVideoLoadListener(this, request));
    }

}
