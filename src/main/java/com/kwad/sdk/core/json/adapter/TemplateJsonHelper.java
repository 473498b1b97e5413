/*
 * Maps the templateId string of TemplateModel to and from JSON for the JsonConverter interface;
 * parseJson and toJson cast the model and delegate to the static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.tachikoma.model.TemplateModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import org.json.JSONObject;

public final class TemplateJsonHelper implements JsonConverter {
    /**
     * A null object is ignored. A missing key gives "", and a JSON null gives the text "null",
     * which is then reset to "".
     */
    private static void parseTemplate(TemplateModel templateModel, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        templateModel.templateId = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 198));
        if (JSONObject.NULL.toString().equals(templateModel.templateId)) {
            templateModel.templateId = "";
        }
    }

    /**
     * A null or empty templateId adds no entry. Otherwise the id is stored as a string in the
     * given object, or in a new one when none was passed.
     */
    private static JSONObject toTemplateJson(TemplateModel templateModel, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String templateId = templateModel.templateId;
        if (templateId != null && !templateId.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 242), templateModel.templateId);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // ClassCastException results if the model is not a TemplateModel.
        parseTemplate((TemplateModel) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toTemplateJson((TemplateModel) jsonModel, jsonObject);
    }
}
