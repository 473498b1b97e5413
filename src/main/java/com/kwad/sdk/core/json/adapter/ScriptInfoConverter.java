/*
 * Moves the single content string of a ScriptInfo between the model and a JSONObject. parseJson
 * fills it and toJson writes it out, and both cast the generic JsonModel before delegating to the
 * private helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.DownloadProgressHandler.ScriptInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import static com.m.codec.NativeStringDecoder.decodeString;

import org.json.JSONObject;

public final class ScriptInfoConverter implements JsonConverter {
	private static void parseFields(ScriptInfo model, JSONObject json) {
		if (json == null) {
			return;
		}
		// A missing key gives "", and a JSON null, seen as the text "null", is also stored as "".
		model.content = json.optString(decodeString(new byte[]{
	},20));
		if (JSONObject.NULL.toString().equals(model.content)) {
			model.content = "";
		}
	}

	private static JSONObject buildJson(ScriptInfo model, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Null or empty content adds nothing, so the result is either a new empty object or the
		// caller's object unchanged.
		if (model.content != null && !model.content.equals("")) {
			JsonUtils.putValue(json, decodeString(new byte[]{
	},19), model.content);
		}
		return json;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseFields((ScriptInfo)model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return buildJson((ScriptInfo)model, json);
	}
}
