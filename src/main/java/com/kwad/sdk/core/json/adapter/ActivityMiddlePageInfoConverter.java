/*
 * Copies one boolean flag between an ActivityMiddlePageInfo model and a JSONObject. The public
 * JsonConverter methods cast the generic JsonModel and hand it to the private static helpers, so
 * passing any other model type fails with a ClassCastException.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo.ActivityMiddlePageInfo;
import com.kwad.sdk.utils.JsonUtils;

import static app.crypto.strings.Base64DecryptKt.decryptBase64;
import static com.m.codec.NativeStringDecoder.decodeString;

import org.json.JSONObject;

public final class ActivityMiddlePageInfoConverter implements JsonConverter {
	private static void parseFields(ActivityMiddlePageInfo model, JSONObject json) {
		if (json == null) {
			return;
		}
		// A missing key makes optBoolean return false, which overwrites any earlier value of the
		// flag.
		model.showHeaderBar = json.optBoolean(decodeString(new byte[]{
	},75));
	}

	private static JSONObject buildJson(ActivityMiddlePageInfo model, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Only a true flag is written, so a false flag leaves the object without this entry.
		if (model.showHeaderBar) {
			JsonUtils.putValue(json, decryptBase64(new byte[]{
	},214), model.showHeaderBar);
		}
		return json;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseFields((ActivityMiddlePageInfo)model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return buildJson((ActivityMiddlePageInfo)model, json);
	}
}
