/*
 * Carries a network type and subtype, both -1 until set, and converts them to and from a
 * JSONObject. getNetworkInstance returns the instance from DeviceInfoUtils only when ConfigService
 * enables it, and null otherwise. parseJson reads the two ints and then calls afterParseJson.
 * toJson writes them into a new object and then calls afterToJson on it.
 */
package com.kwad.sdk.data.model;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.DeviceInfoUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class NetworkStatusInfo extends BaseJsonModel implements JsonModel {
    public int networkType = -1;
    public int networkSubtype = -1;

    /**
     * Class-level lock; a null return means the feature is switched off in config.
     */
    public static synchronized NetworkStatusInfo getNetworkInstance() {
        if (!ServiceProvider.get(ConfigService.class).isNetworkStatusInfoEnabled()) {
            return null;
        } else {
            return DeviceInfoUtils.getNetworkStatusInfo();
        }
    }

    /**
     * With a null object nothing changes; a missing or non-numeric key gives -1 for that field,
     * matching the field defaults.
     */
    private void fillFromJson(NetworkStatusInfo info, JSONObject json) {
        if (json != null) {
            info.networkType = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 131), -1);
            info.networkSubtype = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 138), -1);
            super.afterToJson(json);
        }
    }

    private static JSONObject writeToJson(NetworkStatusInfo info, JSONObject json) {
        JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 191), info.networkType);
        JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 102), info.networkSubtype);
        return json;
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
