/*
 * Saves content sent from a web page to a local file. handleJsCall parses the JSON on a
 * KsThreadPool thread into SaveParams, which splits the content into a file name and
 * Base64-decoded bytes. It then hands these to LocalFileWriter with a label built from the current
 * date. The outcome goes back to the WebViewCallback on the UI thread.
 */
package com.kwad.components.core.webview.jshandler.common;

import static app.crypto.strings.Base64DecryptKt.decryptBase64;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.m.codec.NativeStringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.crypto.Base64Codec;
import com.kwad.sdk.core.local.LocalFileWriter;
import com.kwad.sdk.core.local.LocalWriteResult;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;
import com.kwad.sdk.utils.HandlerUtils;
import com.kwad.sdk.utils.KsThreadPool;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public final class LocalSaveHandler implements WebViewHandler {
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(decryptBase64(new byte[]{}, 200));
    /**
     * The Context is held weakly so a registered handler does not keep it alive, and each call
     * reads it again.
     */
    private final WeakReference<Context> contextRef;

    public LocalSaveHandler(Context context) {
        this.contextRef = new WeakReference<>(context);
    }



    /**
     * Logs the message, then posts onError with the code first and the message second. The codes
     * used are -1, -2 and -3.
     */
    private void onErrorCallback(final WebViewCallback webViewCallback, final String str, final int i) {
        Log2.debug(decryptBase64(new byte[]{}, 219),
                new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 226)).append(str).toString());
        HandlerUtils.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (webViewCallback != null) {
                    webViewCallback.onError(i, str);
                }
            }
        });
    }

    private void onSuccessCallback(final WebViewCallback webViewCallback) {
        Log2.debug(NativeStringDecoder.decode(new byte[]{}, 106),
                new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 57)).append(webViewCallback).toString());
        HandlerUtils.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (webViewCallback != null) {
                    webViewCallback.onSuccess(null);
                }
            }
        });
    }

    public static SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    @Override
    public final void handleJsCall(final String str, @NonNull final WebViewCallback webViewCallback) {
        // If the Context has been collected, the call returns without invoking either callback.
        final Context ctx = this.contextRef.get();
        if (ctx == null) {
            return;
        }
        KsThreadPool.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    SaveParams saveParams = new SaveParams();
                    saveParams.parseJson(new JSONObject(str));
                    Log2.debug(NativeStringDecoder.decode(new byte[]{}, 239),
                            new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 222)).append(saveParams.getFileName()).toString());
                    String format = getDateFormat().format(new Date());
                    String sb = new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 86)).append(format).toString();
                    LocalWriteResult a = LocalFileWriter.write(ctx,
                            saveParams.getFileName(), saveParams.getDecodedBytes(), sb);
                    // SUCCESS leads to onSuccess and FAIL to code -1. Any other result, null
                    // included, gives -2, and because equals is called on the constant, a null
                    // result does not throw.
                    if (LocalWriteResult.SUCCESS.equals(a)) {
                        onSuccessCallback(webViewCallback);
                    } else if (LocalWriteResult.FAIL.equals(a)) {
                        onErrorCallback(webViewCallback, NativeStringDecoder.decode(new byte[]{}, 133), -1);
                    } else {
                        onErrorCallback(webViewCallback, NativeStringDecoder.decode(new byte[]{}, 154), -2);
                    }
                } catch (Throwable th2) {
                    onErrorCallback(webViewCallback, new StringBuilder(decryptBase64(new byte[]{}, 17)).append(th2.getMessage()).toString(), -3);
                }
            }
        });
    }

    @Override
    @NonNull
    public final String getKey() {
        return decryptBase64(new byte[]{}, 158);
    }

    @Override
    public final void onDestroy() {
    }

    @KsJson
    public static class SaveParams extends BaseJsonModel {
        public String content;
        private byte[] decodedBytes;
        private String fileName;

        /**
         * String.split treats the decoded separator as a regular expression, and any parts after
         * the second are ignored. With fewer than two parts neither field is set and both getters
         * return null. A null content throws here.
         */
        @Override
        public void afterParseJson(@Nullable JSONObject jSONObject) {
            super.afterParseJson(jSONObject);
            String[] split = this.content.split(NativeStringDecoder.decode(new byte[]{}, 19));
            if (split.length >= 2) {
                String str = split[0];
                // The first part becomes the file name only if it starts with the decoded prefix;
                // its first five characters are dropped, so a 12-character part gives a
                // 7-character name. Otherwise fileName stays null, while the bytes are still
                // decoded.
                if (str.startsWith(NativeStringDecoder.decode(new byte[]{}, 150))) {
                    this.fileName = str.substring(5);
                }
                this.decodedBytes = Base64Codec.getDecoder().decode(split[1]);
            }
        }

        public final byte[] getDecodedBytes() {
            return this.decodedBytes;
        }

        public final String getFileName() {
            return this.fileName;
        }
    }
}
