/*
 * Decides whether a request may proceed by restoring a DailyLimit from private SharedPreferences.
 * It checks that record against the interval and daily cap from DomainRules, and writes it back
 * only when the request is allowed.
 */
package com.kwad.components.core.frequency;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.kwad.sdk.core.config.DomainRules;
import com.kwad.sdk.core.logger.Log2;
import com.m.codec.NativeStringDecoder;

import org.json.JSONObject;

import app.crypto.strings.Base64DecryptKt;
import app.crypto.text.BuilderUtils.TextBuilder;

public final class DailyLimitStore {
    public static boolean refreshLimit(Context context) {
        // A null context is refused without touching storage.
        if (context == null) {
            return false;
        }

        SharedPreferences sp = context.getSharedPreferences(Base64DecryptKt.decryptBase64(new byte[]{}, 205),
                Context.MODE_PRIVATE);

        boolean canRequest;
        DailyLimit limit = new DailyLimit();
        if (sp.contains(NativeStringDecoder.decodeString(new byte[]{}, 82))) {
            String json = sp.getString(NativeStringDecoder.decodeString(new byte[]{}, 140), null);
            if (!TextUtils.isEmpty(json)) {
                try {
                    // If parsing fails, the error is logged and limit keeps its defaults, so
                    // lastTime 0 makes canRequest allow and record. An empty string behaves the
                    // same.
                    limit.parseJson(new JSONObject(json));
                } catch (Exception e) {
                    Log2.printStackTraceOnly(e);
                }
            }

            canRequest = limit.canRequest(DomainRules.getIntervalHours(), DomainRules.getDailyLimit());
            String tag = Base64DecryptKt.decryptBase64(new byte[]{}, 44);
            TextBuilder.appendBooleanAndLog(new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 54)), canRequest, tag);
        } else {
            // No saved record: the first request is recorded and allowed without consulting
            // DomainRules.
            Log2.d(Base64DecryptKt.decryptBase64(new byte[]{}, 110), Base64DecryptKt.decryptBase64(new byte[]{}, 78));
            limit.recordShow();
            canRequest = true;
        }

        if (canRequest) {
            // Saving only when allowed is enough, because a refused canRequest does not change the
            // record. apply writes asynchronously.
            sp.edit()
                    .putString(
                            NativeStringDecoder.decodeString(new byte[]{}, 248),
                            limit.toJson().toString()
                    )
                    .apply();
        }

        return canRequest;
    }
}
