/*
 * Turns the ad SDK's click, error, exposure and status callbacks for one bound native ad into
 * request updates and log lines. Each handler reads shared state through the AdViewBinder it was
 * given: the load listener's request and renderer, the SDK data object, and the NativeAdInfo
 * wrapper. The views list is the same list object that registerAd passed on, and bindAdViews later
 * clears and refills it. Element 0 of that list is treated as the main view. It is tagged on click
 * and bound to the global component manager on exposure. Exposure is the only callback that
 * changes the request's ready flag.
 */
package ad.sdk.report;

import android.text.TextUtils;
import android.view.View;

import com.m.codec.NativeStringDecoder;
import com.qq.e.ads.nativ.NativeADEventListenerWithClickInfo;
import com.qq.e.comm.util.AdError;

import java.util.List;

import app.bitmap.util.AppLog2;
import app.crypto.strings.StringDecoder;
import app.crypto.text.EncodedStrings;
import app.registry.ComponentHolder;

public class AdClickListener extends NativeADEventListenerWithClickInfo {

    private final AdViewBinder viewBinder;
    private final List views;

    public AdClickListener(AdViewBinder viewBinder, List views) {
        super();
        this.viewBinder = viewBinder;
        this.views = views;
    }

    @Override
    public void onADClicked(View view) {
        // The size check keeps get(0) from throwing when bindAdViews leaves the list empty. That
        // happens when every moved child is clickable, an AdOverlayView or a GifImageView.
        if (views.size() != 0) {
            View mainView = (View) this.views.get(0);
            if (mainView != null) {
                mainView.setTag(StringDecoder.decryptString(new byte[]{}, 197));
            }
        }

        String message;

        // The request on adInfo may be null. In that case the click is only logged, and
        // request.onClicked is not called. In both non-null branches, setParam runs before
        // onClicked, so the param matching the download flag is already set when the click is
        // reported.
        if (this.viewBinder.adInfo.getRequest() != null) {
            if (this.viewBinder.adInfo.getRequest().isAppDownload()) {
                this.viewBinder.adInfo.getRequest().setParam(StringDecoder.decryptString(new byte[]{}, 58), StringDecoder.decryptString(new byte[]{}, 44));
                message = EncodedStrings.decodeAppend(new byte[]{}, 164, new StringBuilder().append(NativeAdRenderer.getSourceName(viewBinder.loadListener.renderer)));
                AppLog2.info(StringDecoder.decryptString(new byte[]{}, 133), message);
            } else {
                this.viewBinder.adInfo.getRequest().setParam(NativeStringDecoder.decode(new byte[]{}, 73), StringDecoder.decryptString(new byte[]{}, 111));
                message = EncodedStrings.decodeAppend(new byte[]{}, 90, new StringBuilder().append(NativeAdRenderer.getSourceName(viewBinder.loadListener.renderer)));
                AppLog2.info(NativeStringDecoder.decode(new byte[]{}, 226), message);
            }

            this.viewBinder.adInfo.getRequest().onClicked();
        } else {
            message =  EncodedStrings.decodeAppendAlt(new byte[]{}, 90, new StringBuilder().append(NativeAdRenderer.getSourceName(viewBinder.loadListener.renderer)));
            AppLog2.info(NativeStringDecoder.decode(new byte[]{}, 96), message);
        }
    }

    @Override
    public void onADError(AdError error) {
        // The error is only logged. The request is not told about it, and its ready state stays as
        // it was.
        final String msg = StringDecoder.decryptString(new byte[]{}, 191)
            + error.getErrorMsg();
        AppLog2.info(StringDecoder.decryptString(new byte[]{}, 107), msg);
    }

    @Override
    public void onADExposed() {
        final String msg;
        // The request type is compared with one decoded constant. A matching type unmutes the
        // video and any other type mutes it. Both branches log the request id and the ad
        // description.
        if (this.viewBinder.loadListener.request.getType().equals(StringDecoder.decryptString(new byte[]{}, 75))) {
            this.viewBinder.data.setVideoMute(false);
            msg = NativeStringDecoder.decode(new byte[]{}, 170) + this.viewBinder.loadListener.request.getRequestId()
                    + NativeStringDecoder.decode(new byte[]{}, 152) + this.viewBinder.data.getDesc();
            AppLog2.debug2(StringDecoder.decryptString(new byte[]{}, 134), msg);
        } else {
            this.viewBinder.data.setVideoMute(true);
            msg = NativeStringDecoder.decode(new byte[]{}, 2) + this.viewBinder.loadListener.request.getRequestId()
                    + NativeStringDecoder.decode(new byte[]{}, 154) + this.viewBinder.data.getDesc();
            AppLog2.debug2(NativeStringDecoder.decode(new byte[]{}, 201), msg);
        }
        // onShown and flushRecords run before the manager check, so the exposure and the records
        // added in onADLoaded are reported even when no manager is registered. Only the ready flag
        // depends on the manager.
        viewBinder.loadListener.request.onShown();
        AdReporter.flushRecords(viewBinder.loadListener.request);
        String apkInfoUrl = viewBinder.data.getApkInfoUrl();
        if (ComponentHolder.adSdkManager == null) {
            viewBinder.loadListener.request.setReady(false);
            return;
        }
        String float_msg2 = EncodedStrings.decodeAppendString(new byte[]{}, 75, new StringBuilder(), apkInfoUrl);
        AppLog2.info(StringDecoder.decryptString(new byte[]{}, 211), float_msg2);
        // A null or empty apkInfoUrl makes downloadAllow false. isPackageAvailable is evaluated
        // twice, once for the log and once for canShow, and it may log on each call.
        boolean downloadAllow = !TextUtils.isEmpty(apkInfoUrl);
        String float_msg1 = downloadAllow + NativeStringDecoder.decode(new byte[]{}, 225)
                + viewBinder.loadListener.renderer.isPackageAvailable(AdReporter.extractHost(apkInfoUrl));
        AppLog2.info(StringDecoder.decryptString(new byte[]{}, 187), float_msg1);
        // If canShow returns false, the ready flag is left untouched. This differs from the
        // null-manager path, which sets it to false explicitly. bindView is skipped when the views
        // list is empty, but the request still becomes ready.
        if (ComponentHolder.adSdkManager.canShow(viewBinder.loadListener.request.getPlacementId(), viewBinder.loadListener.request.getSceneId(), false, downloadAllow, viewBinder.loadListener.renderer.isPackageAvailable(AdReporter.extractHost(apkInfoUrl)))) {
            if (views.size() != 0) {
                View mainView = (View) views.get(0);
                ComponentHolder.adSdkManager.bindView(mainView, viewBinder.loadListener.request.getRequestId(), viewBinder.loadListener.request.getPlacementId(), viewBinder.loadListener.request.getSceneId());
            }
            viewBinder.loadListener.request.setReady(true);
        }
    }

    @Override
    public void onADStatusChanged() {
        // 处理不同的 app 下载状态
        NativeAdRenderer.dispatchAppStatus(this.viewBinder.loadListener.renderer, this.viewBinder.data, this.viewBinder.adInfo);
    }
}
