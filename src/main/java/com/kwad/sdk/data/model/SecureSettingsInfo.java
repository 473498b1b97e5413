/*
 * Records seven device states as integer codes, 1 for on and 2 for off, with 0 meaning never set,
 * and converts them to and from a JSONObject. The constructor reads one Settings.Secure integer
 * through the given Context and stores whether it is positive as secureSettingState. The other
 * states stay 0 unless a setter or parseJson changes them. Each setter maps a boolean through
 * toStateCode, and parseJson and toJson pair fillFromJson and writeToJson with the base class
 * hooks.
 */
package com.kwad.sdk.data.model;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class SecureSettingsInfo extends BaseJsonModel implements JsonModel {
    public int bluetoothState = 0 ;
    public int wifiState = 0;
    public int gpsState = 0;
    public int airplaneState = 0;
    public int secureSettingState = 0;
    public int screenLockState = 0;
    public int accessibilityState = 0;

    /**
     * A null Context leaves secureSettingState at 0, and so does any Throwable raised while
     * reading, because it is swallowed before the state is set. Otherwise, a stored value of 0 or
     * below, or an absent setting (read with default 0), gives code 2, and any positive value
     * gives 1.
     */
    public SecureSettingsInfo(Context context) {
        boolean defaultValue = false;
        boolean enabled = defaultValue;

        try {
            if (context != null) {
                enabled = defaultValue;
                if (Settings.Secure.getInt(context.getContentResolver(), Base64DecryptKt.decryptBase64(new byte[]{}, 202), 0) > 0) {
                    enabled = true;
                }

                this.setSecureSettingState(enabled);
            }
        } catch (Throwable ignored) {
        }

    }

    /**
     * Uses optInt without a fallback, so a missing or non-numeric key becomes 0, the same as the
     * unset default rather than the -1 used by the other models.
     */
    private void fillFromJson(SecureSettingsInfo info, JSONObject json) {
        if (json != null) {
            info.bluetoothState = json.optInt(NativeStringDecoder.decode(new byte[]{}, 116));
            info.wifiState = json.optInt(NativeStringDecoder.decode(new byte[]{}, 193));
            info.gpsState = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 250));
            info.airplaneState = json.optInt(NativeStringDecoder.decode(new byte[]{}, 40));
            info.secureSettingState = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 240));
            info.screenLockState = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 185));
            info.accessibilityState = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 22));
            super.afterParseJson(json);
        }
    }

    /**
     * Passes each of the seven codes to JsonUtils.putValue in turn, with states never set passed
     * as 0.
     */
    private static JSONObject writeToJson(SecureSettingsInfo info, JSONObject json) {
        JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 148), info.bluetoothState);
        JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 77), info.wifiState);
        JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 85), info.gpsState);
        JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 184), info.airplaneState);
        JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 4), info.secureSettingState);
        JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 169), info.screenLockState);
        JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 200), info.accessibilityState);
        return json;
    }

    /**
     * Private; only the constructor sets this state, from the Settings.Secure value.
     */
    private void setSecureSettingState(boolean enabled) {
        this.secureSettingState = toStateCode(enabled);
    }

    // 1 for enabled, 2 for disabled
    private static int toStateCode(boolean enabled) {
        byte code;
        if (enabled) {
            code = 1;
        } else {
            code = 2;
        }

        return code;
    }

    /**
     * For example, setBluetoothState(false) stores 2, which stays distinct from 0 for a state that
     * was never checked.
     */
    public final void setBluetoothState(boolean enabled) {
        this.bluetoothState = toStateCode(enabled);
    }

    public final void setWifiState(boolean enabled) {
        this.wifiState = toStateCode(enabled);
    }

    public final void setGpsState(boolean enabled) {
        this.gpsState = toStateCode(enabled);
    }

    public final void setScreenLockState(boolean enabled) {
        this.screenLockState = toStateCode(enabled);
    }

    public final void setAccessibilityState(boolean enabled) {
        this.accessibilityState = toStateCode(enabled);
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
