/*
 * Parses a JS bridge argument as a JSON object and returns its value field as the string result.
 * Any parse failure yields null instead of an exception.
 */
package com.kwad.components.core.webview.jshandler.common;

import static app.crypto.strings.Base64DecryptKt.decryptBase64;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.jshandler.StringResultHandler;
import com.kwad.sdk.core.response.base.BaseJsonModel;

import org.json.JSONObject;

public final class JsonFieldHandler extends StringResultHandler {
	
	
    @KsJson
    public static class Params extends BaseJsonModel {
		public String value;
	}

	@Override
    public final String parseResult(String str) {
        // Text that is not valid JSON, an empty string for example, makes the JSONObject
        // constructor throw. Throwable is caught here, so the caller simply receives null.
        try {
            Params params = new Params();
            params.parseJson(new JSONObject(str));
            return params.value;
        } catch (Throwable unused) {
            return null;
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return decryptBase64(new byte[]{}, 69);
    }
}
