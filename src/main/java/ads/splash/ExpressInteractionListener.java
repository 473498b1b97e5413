/*
 * Receives show, click and render events for one express ad and forwards them to its AdRequest. A
 * successful render is the point where the ad becomes usable: the rendered size goes into the
 * request extras, the view goes into NativeAdInfo, and register and close handlers are attached.
 * Non-bidding requests are shown at once. Bidding requests report a price instead and wait for
 * BidResultCallback to show them on a win.
 */
package ads.splash;

import android.text.TextUtils;
import android.view.View;

import app.ads.view.NativeAdInfo;
import app.bitmap.util.AppLog2;
import app.crypto.strings.Base64DecryptKt;

import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ads.headline.LogTags;
import com.m.codec.NativeStringDecoder;

import java.util.HashMap;

/**
 * 模板广告交互与渲染结果监听
 */
public class ExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final ExpressLoadListener loadListener;
    public final NativeAdInfo nativeAdInfo;
    public final TTNativeExpressAd expressAd;

    public ExpressInteractionListener(ExpressLoadListener listenerA, NativeAdInfo info, TTNativeExpressAd item) {
        loadListener = listenerA;
        nativeAdInfo = info;
        expressAd = item;
    }

    @Override
    public void onAdClicked(View view, int i) {
        loadListener.adRequest.onClicked();
        AppLog2.info(LogTags.TAG, NativeStringDecoder.decodeString(new byte[]{}, 49));
    }

    @Override
    public void onAdShow(View view, int i) {
        loadListener.adRequest.onShown();
        Inspent.tjShowEvent(loadListener.adRequest);
        AppLog2.info(LogTags.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 245));
    }

    @Override
    public void onRenderFail(View view, String str, int i) {
        // The SDK's integer code is passed to the request as a string, with the SDK message as the
        // reason.
        loadListener.adRequest.onLoadFailed(String.valueOf(i), str);
        AppLog2.debug(LogTags.TAG, NativeStringDecoder.decodeString(new byte[]{}, 36));
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        StringBuilder sb = new StringBuilder();
        sb.append(NativeStringDecoder.decodeString(new byte[]{}, 204));
        sb.append(width);
        sb.append(Base64DecryptKt.decryptBase64(new byte[]{}, 232));
        sb.append(height);
        String message = sb.toString();
        AppLog2.info(LogTags.TAG, message);

        // Width and height are written as float strings, for example 360.0, into the request's
        // extras.
        HashMap<String, String> extras = nativeAdInfo.getRequest().getExtras();
        String widthText = String.valueOf(width);
        extras.put(NativeStringDecoder.decodeString(new byte[]{}, 183), widthText);
        extras.put(NativeStringDecoder.decodeString(new byte[]{}, 239), String.valueOf(height));
        nativeAdInfo.setMediaView(view);
        // AdRegisterListener and CloseCallback both hold this listener, so they reach the same ad,
        // NativeAdInfo and request.
        nativeAdInfo.setRegisterViewListener(new AdRegisterListener(this));
        loadListener.adRequest.setCloseListener(new CloseCallback(this));
        if (expressAd != null && expressAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) expressAd.getMediaExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 131)))) {
            loadListener.adRequest.putExtra(Base64DecryptKt.decryptBase64(new byte[]{}, 122), (String) expressAd.getMediaExtraInfo().get(Base64DecryptKt.decryptBase64(new byte[]{}, 76)));
        }

        // For bidding, a missing ad or a missing price in the media extra info fails the load
        // instead of bidding. Otherwise the bidding callback is set before the Integer price is
        // reported, so the outcome has somewhere to go.
        if (loadListener.adRequest.isBidding()) {
            if (expressAd == null) {
                loadListener.adRequest.onLoadFailed("", NativeStringDecoder.decodeString(new byte[]{}, 233));
            } else {
                loadListener.adRequest.setBiddingCallback(new BidResultCallback(this));
                if (expressAd.getMediaExtraInfo().get(Base64DecryptKt.decryptBase64(new byte[]{}, 185)) != null) {
                    loadListener.adRequest.reportPrice((Integer) expressAd.getMediaExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 83)));
                } else {
                    loadListener.adRequest.onLoadFailed("", Base64DecryptKt.decryptBase64(new byte[]{}, 129));
                }
            }
        } else {
            loadListener.adRequest.showAd(nativeAdInfo);
        }
    }
}
