/*
 * Converts WebViewConfig between the model and a JSONObject through the JsonConverter pair, each
 * casting and delegating to a private static helper. Parsing reads flags, timeouts, type codes, a
 * URL and a nested WebViewParams; four fields fall back to values parsed from decoded strings when
 * their keys are absent. Writing drops empty, zero or false values for most fields. It always
 * writes orientation, params, fullScreen, creativeId and adStyle, so those keys appear even at
 * default values.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.model.WebViewConfig;
import com.kwad.sdk.core.webview.model.WebViewParams;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class  WebViewConfigJsonAdapter  implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((WebViewConfig) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((WebViewConfig) jsonModel, jsonObject);
    }

    private static void parseFields(WebViewConfig obj, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optBoolean is false unless the value is boolean true or a string equal to "true",
        // ignoring case.
        obj.enableCache = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 213));
        // loadTimeout and pageType read as 0 when missing, since they use optInt without a
        // fallback.
        obj.loadTimeout = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 159));
        obj.pageType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 196));
        // Java evaluates the arguments first, so the fallback string is parsed into an int on
        // every parse, whether or not the key is present.
        obj.orientation = jsonObject.optInt(Base64DecryptKt.decrypt(new byte[]{}, 3),
                new Integer(Base64DecryptKt.decrypt(new byte[]{}, 82)).intValue());
        // params is always replaced by a new WebViewParams and given the nested object, which is
        // null when that key is missing.
        obj.params = new WebViewParams();
        obj.params.parseJson(jsonObject.optJSONObject(Base64DecryptKt.decrypt(new byte[]{}, 114)));
        obj.fullScreen = jsonObject.optBoolean(Base64DecryptKt.decrypt(new byte[]{}, 186),
                new Boolean(StringDecoder.decode(new byte[]{}, 195)).booleanValue());
        // Unlike the plain optInt and optLong reads, creativeId falls back to the value parsed
        // from a decoded string when its key is absent.
        obj.creativeId = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 243),
                new Long(StringDecoder.decode(new byte[]{}, 121)).longValue());
        obj.url = jsonObject.optString(StringDecoder.decode(new byte[]{}, 71));
        if (JSONObject.NULL.toString().equals(obj.url)) {
            obj.url = "";
        }
        obj.displayMode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 204));
        obj.adStyle = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 2),
                new Integer(Base64DecryptKt.decrypt(new byte[]{}, 70)).intValue());
        obj.supportsZoom = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 99));
        obj.allowClose = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 160));
    }

    private static JSONObject writeFields(WebViewConfig obj, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        boolean enableCache = obj.enableCache;
        // Booleans are written only when true; false is left out, which is also what optBoolean
        // returns for a missing key.
        if (enableCache) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decrypt(new byte[]{}, 49), obj.enableCache);
        }
        int loadTimeout = obj.loadTimeout;
        if (loadTimeout != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 8), obj.loadTimeout);
        }
        int pageType = obj.pageType;
        if (pageType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 186), obj.pageType);
        }
        // Written with no default check, so a zero or false set by the parse fallback or by a
        // caller is emitted as it is.
        JsonUtils.putValue(jsonObject, Base64DecryptKt.decrypt(new byte[]{}, 77), obj.orientation);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 1), obj.params);
        JsonUtils.putValue(jsonObject, Base64DecryptKt.decrypt(new byte[]{}, 41), obj.fullScreen);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 60), obj.creativeId);
        String url = obj.url;
        // Empty and null URLs are skipped. A parsed literal "null" was already mapped to empty, so
        // it is skipped too.
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decrypt(new byte[]{}, 46), obj.url);
        }
        int displayMode = obj.displayMode;
        if (displayMode != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decrypt(new byte[]{}, 200), obj.displayMode);
        }
        // adStyle, like orientation, is always written, even when it is 0.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 143), obj.adStyle);
        boolean supportsZoom = obj.supportsZoom;
        if (supportsZoom) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decrypt(new byte[]{}, 202), obj.supportsZoom);
        }
        boolean allowClose = obj.allowClose;
        if (allowClose) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 16), obj.allowClose);
        }
        return jsonObject;
    }
}
