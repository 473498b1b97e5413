package com.kwad.components.ad.web.js.handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.interstitial.config.InterstitialConfig;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;
import com.kwad.sdk.utils.HandlerUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;
import app.base.strings.builder.BuilderUtils;

public final class AutoCloseController implements WebViewHandler {
    public static int TYPE_AUTO_CLOSE = 1;
    public static int TYPE_PLAY_END = 2;
    private WebViewCallback callback;
    private CountdownTask countdownTask = new CountdownTask();
    private int duration;
    private OnCloseListener listener;
    @Nullable
    private Runnable pendingStart = null;
    private int type;

    public final class CountdownTask implements Runnable {
        private boolean paused;
        private int remaining;

        private CountdownTask() {
            this.paused = false;
            this.remaining = -1;
        }

        public final void setPaused(boolean z) {
            this.paused = z;
        }

        public final void setRemaining(int i) {
            this.remaining = i;
        }

        @Override
        public final void run() {
            String decodeString = NativeStringDecoder.decodeString(new byte[]{}, 233);
            BuilderUtils.appendAndLog(new StringBuilder(Base64DecryptKt.decryptBase64(new byte[]{}, 206))
                    .append(this.paused)
                    .append(Base64DecryptKt.decryptBase64(new byte[]{}, 59)), this.remaining, decodeString);
            // While paused, keep polling every second without counting down
            if (this.paused) {
                HandlerUtils.postDelayed(this, null, 1000L);
                return;
            }
            int i = this.remaining;
            if (i >= 0) {
                AutoCloseController.dispatchClose(AutoCloseController.this, i);
                this.remaining--;
                HandlerUtils.postDelayed(this, null, 1000L);
            }
        }
    }

    @KsJson
    public static class CloseResult extends BaseJsonModel {
        public int result;
        public int type;
    }

    public interface OnCloseListener {
        void onClose(int i);
    }

    private AutoCloseController(int i, int i2) {
        this.type = i;
        this.duration = i2;
    }

    public final void setListener(OnCloseListener onCloseListener) {
        this.listener = onCloseListener;
    }

    @Override
    public final void handleJsCall(String str, @NonNull WebViewCallback webViewCallback) {
        this.callback = webViewCallback;
        Runnable runnable = this.pendingStart;
        if (runnable != null) {
            runnable.run();
            this.pendingStart = null;
        }
    }

    public final void startCountdown() {
        Log2.d(Base64DecryptKt.decryptBase64(new byte[]{}, 98), new StringBuilder(Base64DecryptKt.decryptBase64(new byte[]{}, 140)).append(this.callback).toString());
        // Defer the start until the callback has been registered
        if (this.callback == null) {
            this.pendingStart = new Runnable() {
                @Override
                public final void run() {
                    AutoCloseController.this.startCountdown();
                }
            };
            return;
        }
        this.countdownTask.setRemaining(this.duration);
        HandlerUtils.runOnUiThread(this.countdownTask);
    }

    public final void pauseCountdown() {
        this.countdownTask.setPaused(true);
    }

    public final void resumeCountdown() {
        this.countdownTask.setPaused(false);
    }

    @Override
    @NonNull
    public final String getKey() {
        return Base64DecryptKt.decryptBase64(new byte[]{}, 6);
    }

    @Override
    public final void onDestroy() {
        this.callback = null;
    }

    private void notifyClose(int i) {
        Log2.d(Base64DecryptKt.decryptBase64(new byte[]{}, 37), new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 44)).append(i).append(NativeStringDecoder.decodeString(new byte[]{}, 203)).append(this.callback).toString());
        if (i >= 0) {
            if (this.callback != null) {
                OnCloseListener onCloseListener = this.listener;
                if (!(onCloseListener == null || i != 0 || onCloseListener == null)) {
                    onCloseListener.onClose(this.type);
                }
                CloseResult closeResult = new CloseResult();
                closeResult.result = i;
                closeResult.type = this.type;
                WebViewCallback webViewCallback = this.callback;
                if (webViewCallback != null) {
                    webViewCallback.onSuccess(closeResult);
                }
            }
        }
    }

    @Nullable
    public static AutoCloseController create(AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        if (AdInfoHelper.isVideoMaterialType(adInfo)) {
            return null;
        }
        if (AdInfoHelper.isPlayableAvailable(adInfo)) {
            return new AutoCloseController(TYPE_PLAY_END, getPlayEndCloseTime(adInfo));
        }
        int i = adInfo.adInsertScreenInfo.autoCloseTime;
        if (i > 0) {
            return new AutoCloseController(TYPE_AUTO_CLOSE, i);
        }
        return null;
    }

    // Falls back to 60 and is capped by the configured auto-close time
    private static int getPlayEndCloseTime(AdInfo adInfo) {
        int closeTime = InterstitialConfig.getCloseCountdown(adInfo);
        if (closeTime <= 0) {
            closeTime = 60;
        }
        int autoCloseTime = adInfo.adInsertScreenInfo.autoCloseTime;
        return autoCloseTime > 0 ? Math.min(closeTime, autoCloseTime) : closeTime;
    }

    public static void dispatchClose(AutoCloseController autoCloseController, int i) {
        autoCloseController.notifyClose(i);
    }
}
