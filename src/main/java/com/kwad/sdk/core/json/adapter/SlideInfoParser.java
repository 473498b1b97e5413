/*
 * Converts between AdMatrixInfo.SlideInfo and a JSONObject that holds one array of angles.
 * parseJson and toJson cast the generic JsonModel to SlideInfo and hand it to readFields or
 * writeFields. Any other model type throws ClassCastException. The JSON key is produced by a
 * decoding call at each use.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import static com.m.codec.NativeStringDecoder.decodeString;

import java.util.ArrayList;

import static app.crypto.strings.Base64DecryptKt.decryptBase64;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SlideInfoParser implements JsonConverter {
    private static void readFields(AdMatrixInfo.SlideInfo slideInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // The list is replaced before the array is looked up. A missing or non-array key therefore
        // leaves an empty list rather than the old contents. A null json returns above and keeps
        // them.
        slideInfo.angle = new ArrayList<>();
        JSONArray angles = json.optJSONArray(decodeString(new byte[]{}, 239));
        if (angles != null) {
            for (int i = 0; i < angles.length(); i++) {
                // Each element is cast directly to Integer. Any element of another type, such as a
                // string, a fractional number or a JSON null, throws ClassCastException and leaves
                // the list partly filled.
                slideInfo.angle.add((Integer) angles.opt(i));
            }
        }
    }

    private static JSONObject writeFields(AdMatrixInfo.SlideInfo slideInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The list is passed with no null or empty check. How a null list is stored is left to
        // JsonUtils.putValue.
        JsonUtils.putValue(json, decryptBase64(new byte[]{}, 90), slideInfo.angle);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdMatrixInfo.SlideInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdMatrixInfo.SlideInfo) jsonModel, json);
    }
}
