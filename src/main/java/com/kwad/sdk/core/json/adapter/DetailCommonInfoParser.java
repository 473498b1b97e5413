/*
 * Converts a DetailCommonInfo, which holds three int fields, to and from a JSONObject. The
 * JsonConverter methods cast the JsonModel and call the private helpers. A missing or non-numeric
 * key reads as 0, and writing skips fields equal to 0, so zero acts as the unset value in both
 * directions.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class DetailCommonInfoParser implements JsonConverter {

    /**
     * Returns without change for a null json. Otherwise all three fields are overwritten, so
     * earlier values are not kept.
     */
    private static void readFromJson(AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        detailCommonInfo.middleEndcardShowTime = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 65));
        detailCommonInfo.rewardFullClickSwitch = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 173));
        detailCommonInfo.rewardInteractionType = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 26));
    }

    /**
     * Adds keys to the supplied JSONObject, creating one when json is null. For example, a model
     * with only rewardInteractionType set to 2 yields a one-entry object.
     */
    private static JSONObject writeToJson(AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (detailCommonInfo.middleEndcardShowTime != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 168), detailCommonInfo.middleEndcardShowTime);
        }
        if (detailCommonInfo.rewardFullClickSwitch != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 222), detailCommonInfo.rewardFullClickSwitch);
        }
        if (detailCommonInfo.rewardInteractionType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 243), detailCommonInfo.rewardInteractionType);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) jsonModel, json);
    }
}
