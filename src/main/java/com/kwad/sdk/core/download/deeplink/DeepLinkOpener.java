/*
 * Opens a URL as an external activity and reports the outcome both as an int code and through
 * OpenCallback hooks. openUrlWithCallback parses the URL and takes intent flags for its scheme
 * from SchemeFlagService when that service is registered. It starts the activity only after
 * PackageManager finds at least one handler. Callbacks fire as onPreStart, then either onStart and
 * onSuccess on a launch, onNoHandler when nothing resolves, or onError for any Throwable.
 */
package com.kwad.sdk.core.download.deeplink;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.SchemeFlagService;
import com.m.codec.NativeStringDecoder;

import java.util.List;

import app.crypto.strings.Base64DecryptKt;

/**
 * 深度链接打开器
 * 返回 1 表示已打开，0 表示无可处理的应用或参数无效，-1 表示出现异常
 */
public final class DeepLinkOpener {

    /**
     * Uses callbacks that do nothing, so the caller sees only the 1, 0 or -1 code.
     */
    public static int openUrl(Context context, String url) {
        return openUrlWithCallback(context, url, new NoOpCallback());
    }

    public static int openUrlWithCallback(Context context,
                                          String url, @NonNull OpenCallback callback) {
        // Bad input returns 0 before any callback runs, so onPreStart is not fired for it.
        if (TextUtils.isEmpty(url) || context == null) {
            return 0;
        }
        try {
            callback.onPreStart();
            Log2.debug(
                    NativeStringDecoder.decodeString(new byte[]{}, 132),
                    new StringBuilder(
                            NativeStringDecoder.decodeString(new byte[]{}, 193)
                    ).append(url).toString());
            Uri uri = Uri.parse(url);
            SchemeFlagService ksConfigService =
                    ServiceProvider.get(SchemeFlagService.class);
            // Stays -1 when the service is absent, which selects the FLAG_ACTIVITY_NEW_TASK branch
            // below.
            int flag = -1;
            if (ksConfigService != null) {
                flag = ksConfigService.getIntentFlags(uri.getScheme());
            }
            Intent intent = new Intent();
            intent.setAction(Base64DecryptKt.decryptBase64(new byte[]{}, 59));
            intent.setData(uri);
            Log2.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 124),
                    new StringBuilder(
                            NativeStringDecoder.decodeString(new byte[]{}, 219)
                    ).append(flag).toString());
            // Only a positive value replaces the default; 0 or -1 still gives
            // FLAG_ACTIVITY_NEW_TASK, which startActivity needs when the context is not an
            // Activity.
            if (flag > 0) {
                intent.setFlags(flag);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            PackageManager pm = context.getPackageManager();
            // Resolving first lets a missing handler end in onNoHandler and 0; an exception thrown
            // by startActivity itself still ends in onError and -1.
            List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (list != null && list.size() > 0) {
                callback.onStart();
                context.startActivity(intent);
                callback.onSuccess();
                return 1;
            } else {
                callback.onNoHandler();
                return 0;
            }
        } catch (Throwable throwable) {
            callback.onError(throwable);
            return -1;
        }
    }


    public interface OpenCallback {

        void onPreStart();

        void onStart();

        void onSuccess();

        void onNoHandler();

        void onError(Throwable throwable);
    }

    /**
     * Default used by openUrl; onPreStart and onNoHandler are final, so a subclass can override
     * only onStart, onSuccess and onError.
     */
    public static class NoOpCallback implements OpenCallback {

        @Override
        public final void onPreStart() {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess() {
        }

        @Override
        public final void onNoHandler() {
        }

        @Override
        public void onError(Throwable throwable) {
        }
    }
}
