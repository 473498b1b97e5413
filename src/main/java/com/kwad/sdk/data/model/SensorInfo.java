/*
 * Holds a sensor type, a list of float readings and a timestamp, and converts them to and from a
 * JSONObject. toJson writes the type and timestamp through writeToJson. The overridden afterToJson
 * then calls the base hook and adds the readings list. parseJson reads back only the type and
 * timestamp.
 */
package com.kwad.sdk.data.model;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class SensorInfo extends BaseJsonModel implements JsonModel {
    public int sensorType = -1;
    public List<Float> sensorValues = new ArrayList();
    public long timestamp = 0L;

    /**
     * Missing or non-numeric keys yield 0 for both type and timestamp, not the -1 type default.
     */
    private void fillFromJson(SensorInfo info, JSONObject json) {
        if (json != null) {
            info.sensorType = json.optInt(NativeStringDecoder.decode(new byte[]{}, 255));
            info.timestamp = json.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 28));
            super.afterToJson(json);
        }
    }

    private static JSONObject writeToJson(SensorInfo info, JSONObject json) {
        JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 154), info.sensorType);
        JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 210), info.timestamp);
        return json;
    }

    /**
     * toJson reaches this override after writeToJson, so the output holds the type and timestamp,
     * then whatever the base hook adds, then the readings list.
     */
    public final void afterToJson(JSONObject json) {
        super.afterToJson(json);
        JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 252), this.sensorValues);
    }

    public final void parseJson(@Nullable JSONObject json) {
        this.fillFromJson(this, json);
        this.afterParseJson(json);
    }

    public final JSONObject toJson() {
        JSONObject json = writeToJson(this, new JSONObject());
        this.afterToJson(json);
        return json;
    }
}
