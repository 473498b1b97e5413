package ad.manager.core;

import java.util.HashMap;

import app.ads.view.NativeAdInfo;
import app.crypto.strings.Base64DecryptKt;

/**
 * One ad request of the engine: the placement's parameters as the engine's ad record gives them
 * (id, type, name), and the request's state as the agents move it on.
 */
public class AdRequest {
    public static final int STATE_LOADING = 1;
    public static final int STATE_FINISHED = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_CLOSED = 4;
    /** The record's fields: the id under the key that AdManager2 reads it by. */
    public static final String KEY_ID = Base64DecryptKt.decryptBase64(new byte[]{}, 190);
    public static final String KEY_TYPE = "type";
    public static final String KEY_NAME = "name";

    private HashMap<String, String> params = new HashMap<>();
    private int state = 0;
    private PayloadInfo payload;
    private NativeAdInfo info;
    private String link, text, errorCode, errorMessage;

    public AdRequest() {
    }

    public AdRequest(HashMap<String, String> params) {
        setParams(params);
    }

    public void setParams(HashMap<String, String> params) {
        if (params != null) {
            this.params = params;
        }
    }

    public String getParam(String key) {
        String value = params.get(key);
        return value == null ? "" : value;
    }

    public int getId() {
        try {
            return Integer.parseInt(params.get(KEY_ID));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getKey() {
        return getId();
    }

    public String getType() {
        return getParam(KEY_TYPE);
    }

    public String getName() {
        return getParam(KEY_NAME);
    }

    public int getState() {
        return state;
    }

    public PayloadInfo getPayload() {
        return payload;
    }

    public void bindInfo(NativeAdInfo info) {
        this.info = info;
    }

    public void begin() {
        state = STATE_LOADING;
    }

    public void reset() {
        state = 0;
    }

    public void fail() {
        state = STATE_FAILED;
    }

    public void finish() {
        if (state < STATE_FINISHED) {
            state = STATE_FINISHED;
        }
    }

    public void close() {
        state = STATE_CLOSED;
    }

    public void release() {
        info = null;
    }

    public void onError(String code, String message) {
        setError(code, message);
        fail();
    }

    public void setError(String code, String message) {
        this.errorCode = code;
        this.errorMessage = message;
    }

    public void setPayload(PayloadInfo payload) {
        this.payload = payload;
    }

    public void setLinkAndText(String link, String text) {
        this.link = link;
        this.text = text;
    }
}
