/*
 * Wraps a string-to-string map of ad parameters and answers lookups with an empty string instead
 * of null. The map comes from the constructor or from parseParams, which adopts parsed JSON only
 * when a required key is present.
 */
package ad.manager.core;

import app.crypto.strings.Base64DecryptKt;
import app.ad.box.AdConfigLoader;
import app.crypto.strings.StringDecoder;

import java.util.HashMap;

public class AdParams {

    private HashMap<String, String> params = null;

    public AdParams(HashMap<String, String> hashMap) {
        this.params = hashMap;
    }

    public AdParams() {
    }

    public String getCodeValue() {
        return getParam(StringDecoder.decodeString(new byte[0], 183));
    }

    public String getMessageValue() {
        return getParam(Base64DecryptKt.decryptBase64(new byte[0], 141));
    }

    /**
     * Leaves the current map untouched and returns false when the parsed JSON lacks the required
     * key, so a failed parse never wipes earlier parameters.
     */
    public boolean parseParams(String str) {
        HashMap<String, String> parseJsonMap = AdConfigLoader.parseJsonMap(str);
        if (!parseJsonMap.containsKey(Base64DecryptKt.decryptBase64(new byte[0], 197))) {
            return false;
        }
        this.params = parseJsonMap;
        return true;
    }

    public String getNetwork() {
        return getParam(AdRequest.KEY_NETWORK);
    }

    public String getUrlValue() {
        return getParam(StringDecoder.decodeString(new byte[0], 26));
    }

    /**
     * Returns an empty string when no map has been set, for example after the no-argument
     * constructor with no successful parse, or when the key is absent.
     */
    public String getParam(String str) {
        HashMap<String, String> hashMap = this.params;
        String str2 = null;
        if (hashMap != null) {
            str2 = hashMap.get(str);
        }
        return str2 == null ? "" : str2;
    }
}
