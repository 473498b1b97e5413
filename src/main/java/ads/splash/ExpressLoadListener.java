/*
 * Handles the SDK's answer to one express load. On success, only the first ad in the list is used:
 * the request is marked loaded, an event is sent through Inspent, the ad is cached in the loader
 * under the request id, and rendering starts with an ExpressInteractionListener that carries on
 * from there. A load error, an empty list or a null first entry fails the request.
 */
package ads.splash;

import android.text.TextUtils;

import app.ads.view.NativeAdInfo;
import app.bitmap.util.AppLog2;
import app.crypto.strings.Base64DecryptKt;
import app.text.BuilderUtils;

import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ads.headline.LogTags;
import com.m.codec.NativeStringDecoder;

import ad.manager.core.AdManager2;
import ad.manager.core.AdRequest;

import java.util.List;

/**
 * 模板广告加载结果监听
 */
public class ExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    public final AdRequest adRequest;
    public final ExpressAdLoader loader;

    public ExpressLoadListener(ExpressAdLoader expressAdLoader, AdRequest request) {
        loader = expressAdLoader;
        adRequest = request;
    }

    @Override
    public void onError(int errCode, String errorMsg) {
        StringBuilder builder = new StringBuilder();
        BuilderUtils.appendDecoded(new byte[]{}, 236, builder, errCode);
        AppLog2.debug(LogTags.TAG, builder.append(Base64DecryptKt.decryptBase64(new byte[]{}, 11)).append(errorMsg).toString());
        // The request receives the SDK error code as a string, together with the SDK message.
        adRequest.onLoadFailed(String.valueOf(errCode), errorMsg);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        if (list.size() > 0 && list.get(0) != null) {
            TTNativeExpressAd ad = list.get(0);
            adRequest.markLoaded();
            if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(Base64DecryptKt.decryptBase64(new byte[]{}, 75)))) {
                adRequest.putExtra(Base64DecryptKt.decryptBase64(new byte[]{}, 107), (String) ad.getMediaExtraInfo().get(Base64DecryptKt.decryptBase64(new byte[]{}, 35)));
            }

            if (adRequest.isBidding()) {
                // Bidding requests tag the event with a value from the ad's media extra info;
                // other requests use the request's ad id. Concatenating with "" turns a null into
                // the text null.
                Inspent.tjEvent(adRequest, ad.getMediaExtraInfo().get(Base64DecryptKt.decryptBase64(new byte[]{}, 134)) + "");
            } else {
                Inspent.tjEvent(adRequest, adRequest.getAdId() + "");
            }

            // The ad is cached before rendering, so the bid, register and close callbacks, which
            // look it up by request id, can find it.
            loader.loadedAds.put(adRequest.getRequestId(), ad);
            NativeAdInfo nativeAdInfo = new NativeAdInfo(AdManager2.getInstance().getApplication(), adRequest);
            nativeAdInfo.setRenderType(NativeStringDecoder.decodeString(new byte[]{}, 56));
            AppLog2.info(LogTags.TAG, NativeStringDecoder.decodeString(new byte[]{}, 188));
            // The listener is set before render so that the render result reaches it.
            ad.setExpressInteractionListener(new ExpressInteractionListener(this, nativeAdInfo, ad));
            ad.render();
            return;
        }

        adRequest.onLoadFailed("", Base64DecryptKt.decryptBase64(new byte[]{}, 162));
    }
}
