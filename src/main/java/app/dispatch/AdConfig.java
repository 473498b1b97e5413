/*
 * Holds one ad configuration read from a JSON object. parse copies fourteen values into private
 * fields, and the getters hand them back unchanged. Each key is produced at call time by one of
 * two string decoders rather than written as a literal. parse also reports whether the result is
 * usable.
 */
package app.dispatch;

import android.text.TextUtils;

import com.m.codec.NativeStringDecoder;

import app.bitmap.util.JsonUtil;
import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public class AdConfig {

    /**
     * Code values in four groups, A to D. The numbers repeat across groups, so an int such as 2
     * alone does not tell whether it came from CODE_2A, CODE_2B or CODE_2C.
     */
    public static final int CODE_1A = 1;
    public static final int CODE_2A = 2;
    public static final int CODE_3A = 3;
    public static final int CODE_4A = 4;
    public static final int CODE_5A = 5;
    public static final int CODE_6A = 6;
    public static final int CODE_1B = 1;
    public static final int CODE_2B = 2;
    public static final int CODE_3B = 3;
    public static final int CODE_4B = 4;
    public static final int CODE_5B = 5;
    public static final int CODE_6B = 6;
    public static final int CODE_1C = 1;
    public static final int CODE_2C = 2;
    public static final int CODE_3C = 3;
    public static final int CODE_4C = 4;
    public static final int CODE_1D = 1;

    /**
     * Filled only by parse. Before the first call the strings are null and the ints are 0.
     */
    private String appId;
    private int priority;
    private int interval;
    private int delay;
    private int width;
    private int height;
    private int limit;
    private int timeout;
    private int style;
    private String label;
    private int retries;
    private String tag;
    private int sortOrder;
    private String url;

    /* public getters */
    public String getAppId () {
        return this.appId;
    }

    public int getPriority () {
        return this.priority;
    }

    public String getUrl () {
        return this.url;
    }

    public int getHeight () {
        return this.height;
    }

    public int getDelay () {
        return this.delay;
    }

    public int getWidth () {
        return this.width;
    }

    public int getLimit () {
        return this.limit;
    }

    public int getRetries () {
        return this.retries;
    }

    public int getStyle () {
        return this.style;
    }

    public int getTimeout () {
        return this.timeout;
    }

    public int getSortOrder () {
        return this.sortOrder;
    }

    public int getInterval () {
        return this.interval;
    }

    public String getTag () {
        return this.tag;
    }

    public String getLabel () {
        return this.label;
    }

/**
 * Overwrites every field from the JSON, passing 0 or the empty string as the fallback for each
 * lookup. Nothing is cleared first, so a reused instance simply takes the latest call's values.
 * Returns true only when appId is neither null nor empty. The other fields are assigned even when
 * it returns false, so JSON with a url but no app id gives false, yet url is still set from it.
 */
public boolean parse(final JSONObject actionConfigJson) {

        appId = JsonUtil.getStringOr(actionConfigJson, NativeStringDecoder.decodeString(new byte[]{}, 13), "");
        priority = JsonUtil.getIntOr(actionConfigJson, NativeStringDecoder.decodeString(new byte[]{}, 107), 0);
        interval = JsonUtil.getIntOr(actionConfigJson, Base64DecryptKt.decryptBase64(new byte[]{}, 64), 0);
        delay = JsonUtil.getIntOr(actionConfigJson, Base64DecryptKt.decryptBase64(new byte[]{}, 204), 0);
        width = JsonUtil.getIntOr(actionConfigJson, Base64DecryptKt.decryptBase64(new byte[]{}, 153), 0);
        limit = JsonUtil.getIntOr(actionConfigJson, NativeStringDecoder.decodeString(new byte[]{}, 125), 0);
        timeout = JsonUtil.getIntOr(actionConfigJson, Base64DecryptKt.decryptBase64(new byte[]{}, 250), 0);
        style = JsonUtil.getIntOr(actionConfigJson, NativeStringDecoder.decodeString(new byte[]{}, 193), 0);
        label = JsonUtil.getStringOr(actionConfigJson, Base64DecryptKt.decryptBase64(new byte[]{}, 102), "");
        retries = JsonUtil.getIntOr(actionConfigJson, NativeStringDecoder.decodeString(new byte[]{}, 238), 0);
        sortOrder = JsonUtil.getIntOr(actionConfigJson, NativeStringDecoder.decodeString(new byte[]{}, 103), 0);
        height = JsonUtil.getIntOr(actionConfigJson, Base64DecryptKt.decryptBase64(new byte[]{}, 64), 0);
        tag = JsonUtil.getStringOr(actionConfigJson, Base64DecryptKt.decryptBase64(new byte[]{}, 139), "");
        url = JsonUtil.getStringOr(actionConfigJson, NativeStringDecoder.decodeString(new byte[]{}, 76), "");
        return !TextUtils.isEmpty(appId);
    }
}
