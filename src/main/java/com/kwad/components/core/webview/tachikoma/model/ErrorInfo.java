/*
 * Holds an error or status report and answers which of four fixed status values it carries. Each
 * is* method compares status with one constant using TextUtils.equals, so a match must be exact
 * and case-sensitive.
 */
package com.kwad.components.core.webview.tachikoma.model;

import android.text.TextUtils;

import app.crypto.strings.Base64DecryptKt;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.m.codec.StringDecoder;

@KsJson
public class ErrorInfo extends BaseJsonModel {
    public int errorCode;
    public String errorReason;
    public int pageType;
    public String status;

    public final boolean isFailed() {
        return TextUtils.equals(StringDecoder.decodeString(new byte[]{}, 192), this.status);
    }

    public final boolean isPending() {
        return TextUtils.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 87), this.status);
    }

    public final boolean isCompleted() {
        return TextUtils.equals(StringDecoder.decodeString(new byte[]{}, 115), this.status);
    }

    public final boolean isCanceled() {
        return TextUtils.equals(StringDecoder.decodeString(new byte[]{}, 71), this.status);
    }

    /**
     * The value is parsed as a long and narrowed to int, so out-of-range values wrap: 4294967297
     * becomes 1. A null or non-numeric reason gives 0, which cannot be told apart from a real
     * reason of 0.
     */
    public final int parseErrorReason() {
        try {
            return (int) Long.parseLong(this.errorReason);
        } catch (NumberFormatException e) {
            Log2.printStackTrace(e);
            return 0;
        }
    }
}
