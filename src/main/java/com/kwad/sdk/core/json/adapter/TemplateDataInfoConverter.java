/*
 * Moves the data string of a TemplateDataInfo between the model and a JSONObject. parseJson and
 * toJson cast the generic model and pass it to the private helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.tachikoma.model.TemplateDataInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import static com.m.codec.NativeStringDecoder.decodeString;

import org.json.JSONObject;

public final class TemplateDataInfoConverter implements JsonConverter {
	private static void parseFields(TemplateDataInfo model, JSONObject json) {
		if (json == null) {
			return;
		}
		// optString yields "" when the key is absent; the check below maps the text "null", which
		// a JSON null produces, to "" as well.
		model.data = json.optString(decodeString(new byte[]{
	},142));
		if (JSONObject.NULL.toString().equals(model.data)) {
			model.data = "";
		}
	}

	/**
	 * Adds to the caller's object when one is passed, otherwise to a new JSONObject, and returns
	 * whichever was used.
	 */
	private static JSONObject buildJson(TemplateDataInfo model, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Null and empty data are both skipped, so neither adds an entry.
		if (model.data != null && !model.data.equals("")) {
			JsonUtils.putValue(json, decodeString(new byte[]{
	},240), model.data);
		}
		return json;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseFields((TemplateDataInfo)model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return buildJson((TemplateDataInfo)model, json);
	}
}
