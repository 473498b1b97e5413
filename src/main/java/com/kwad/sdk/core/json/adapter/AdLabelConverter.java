/*
 * Converts an AdLabelImpl to and from a JSONObject. It covers two integer fields, five text fields
 * and one long, all read with org.json's lenient opt methods so that a missing key gives a default
 * value instead of an exception. The public overrides cast the generic model and delegate to
 * private static helpers. Output carries only fields that differ from their defaults, 0 or the
 * empty string. Parsing those defaults back gives the same values, so omitting them loses nothing
 * in a round trip.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class AdLabelConverter implements JsonConverter {
    /**
     * A null object returns at once and leaves every field as it was; a non-null object overwrites
     * all eight fields, and any key absent from it resets its field to 0 or empty.
     */
    private static void parseJson(AdLabelImpl adLabelImpl, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        adLabelImpl.thirdAge = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 25));
        adLabelImpl.thirdGender = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 105));
        adLabelImpl.thirdInterest = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 31));
        // optString returns the text "null" for a JSON null, so each text field is checked and
        // turned back into empty; a genuine "null" string is cleared too.
        if (JSONObject.NULL.toString().equals(adLabelImpl.thirdInterest)) {
            adLabelImpl.thirdInterest = "";
        }
        adLabelImpl.prevTitle = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 134));
        if (JSONObject.NULL.toString().equals(adLabelImpl.prevTitle)) {
            adLabelImpl.prevTitle = "";
        }
        adLabelImpl.postTitle = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 153));
        if (JSONObject.NULL.toString().equals(adLabelImpl.postTitle)) {
            adLabelImpl.postTitle = "";
        }
        adLabelImpl.historyTitle = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 96));
        if (JSONObject.NULL.toString().equals(adLabelImpl.historyTitle)) {
            adLabelImpl.historyTitle = "";
        }
        adLabelImpl.channel = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 218));
        if (JSONObject.NULL.toString().equals(adLabelImpl.channel)) {
            adLabelImpl.channel = "";
        }
        // Read as a long, so values beyond the int range are kept; a missing key gives 0.
        adLabelImpl.cpmBidFloor = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 232));
    }

    /**
     * Writes into the given object and returns it, or into a new object when none is passed;
     * existing keys of a supplied object that are not written here stay in place.
     */
    private static JSONObject toJson(AdLabelImpl adLabelImpl, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (adLabelImpl.thirdAge != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 18), adLabelImpl.thirdAge);
        }
        if (adLabelImpl.thirdGender != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 54), adLabelImpl.thirdGender);
        }
        // Null and empty text are both skipped, so either one leaves the key out of the output.
        if (adLabelImpl.thirdInterest != null && !adLabelImpl.thirdInterest.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 6), adLabelImpl.thirdInterest);
        }
        if (adLabelImpl.prevTitle != null && !adLabelImpl.prevTitle.equals("")) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 39), adLabelImpl.prevTitle);
        }
        if (adLabelImpl.postTitle != null && !adLabelImpl.postTitle.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 46), adLabelImpl.postTitle);
        }
        if (adLabelImpl.historyTitle != null && !adLabelImpl.historyTitle.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 44), adLabelImpl.historyTitle);
        }
        if (adLabelImpl.channel != null && !adLabelImpl.channel.equals("")) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 209), adLabelImpl.channel);
        }
        // Compared against 0L because this field is a long; a zero floor is never written.
        if (adLabelImpl.cpmBidFloor != 0L) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 55), adLabelImpl.cpmBidFloor);
        }
        return jsonObject;
    }

    /**
     * A model of any other type raises ClassCastException at the cast.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJson((AdLabelImpl) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((AdLabelImpl) model, jsonObject);
    }
}
