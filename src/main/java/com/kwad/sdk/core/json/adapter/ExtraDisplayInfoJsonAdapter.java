/*
 * Converts AdStyleInfo.ExtraDisplayInfo, whose only handled field is a list of ExposeTagInfo,
 * between the model and a JSONObject. The public methods cast the model and delegate to the
 * private static helpers, and each array element is parsed by the tag model's own parseJson.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class  ExtraDisplayInfoJsonAdapter  implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AdStyleInfo.ExtraDisplayInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdStyleInfo.ExtraDisplayInfo) jsonModel, jsonObject);
    }

    private static void parseFields(AdStyleInfo.ExtraDisplayInfo obj, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        // The list is replaced before the key is read. An absent or non-array value therefore
        // leaves an empty list, not null, and drops any earlier entries.
        obj.exposeTagInfoList = new ArrayList<AdStyleInfo.ExposeTagInfo>();
        
        JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 222));
        
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                AdStyleInfo.ExposeTagInfo item = new AdStyleInfo.ExposeTagInfo();
                // optJSONObject returns null for an element that is not an object. The item is
                // still created, handed that null and added, so the list length always equals the
                // array length.
                item.parseJson(jsonArray.optJSONObject(i));
                obj.exposeTagInfoList.add(item);
            }
        }
    }

    private static JSONObject writeFields(AdStyleInfo.ExtraDisplayInfo obj, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The list is written without any null or empty check; how it is encoded is left to
        // JsonUtils.putValue.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 53), obj.exposeTagInfoList);
        return jsonObject;
    }
}
