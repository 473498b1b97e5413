/*
 * Holds three integer flags and converts them to and from a JSONObject. getConfigInstance returns
 * the instance supplied by DeviceInfoUtils only when ConfigService reports the feature enabled,
 * and returns null otherwise. parseJson fills the fields through fillFromJson and then runs the
 * base class hook afterParseJson. toJson writes the same three fields into a fresh object.
 */
package com.kwad.sdk.data.model;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.module.ConfigService;
import com.kwad.sdk.utils.DeviceInfoUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class ConfigFlagInfo extends BaseJsonModel implements JsonModel {
    public int typeCode;
    public int statusCode;
    public int priority;

    public ConfigFlagInfo(int typeCode, int statusCode, int priority) {
        this.typeCode = typeCode;
        this.statusCode = statusCode;
        this.priority = priority;
    }

    /**
     * Synchronized on the class, so concurrent callers check the config and fetch the info one at
     * a time; callers must handle a null result when the feature is off.
     */
    public static synchronized ConfigFlagInfo getConfigInstance() {
        if (!ServiceProvider.get(ConfigService.class).isConfigFlagInfoEnabled()) {
            return null;
        } else {
            return DeviceInfoUtils.getConfigFlagInfo();
        }
    }

    /**
     * A null object leaves every field unchanged; a present object whose key is missing or not
     * convertible to a number sets that field to -1.
     */
    private static void fillFromJson(ConfigFlagInfo info, JSONObject json) {
        if (json != null) {
            info.typeCode = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 131), -1);
            info.statusCode = json.optInt(NativeStringDecoder.decode(new byte[]{}, 57), -1);
            info.priority = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 177), -1);
        }
    }

    private static JSONObject writeToJson(ConfigFlagInfo info, JSONObject json) {
        JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 74), info.typeCode);
        JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 241), info.statusCode);
        JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 201), info.priority);
        return json;
    }

    public final void parseJson(@Nullable JSONObject json) {
        fillFromJson(this, json);
        super.afterParseJson(json);
    }

    public final JSONObject toJson() {
        return writeToJson(this, new JSONObject());
    }
}
