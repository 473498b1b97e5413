/*
 * Converts an IpInfo entry, an IP string with an integer weight, between its model and a
 * JSONObject. parseJson reads both fields and toJson writes each one that is set. Both cast the
 * generic model before calling the private helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.HttpDnsInfo.IpInfo;
import com.kwad.sdk.utils.JsonUtils;

import static app.crypto.strings.Base64DecryptKt.decryptBase64;
import static com.m.codec.NativeStringDecoder.decodeString;

import org.json.JSONObject;

public final class IpInfoConverter implements JsonConverter {
	private static void parseFields(IpInfo model, JSONObject json) {
		if (json == null) {
			return;
		}
		model.ip = json.optString(decryptBase64(new byte[]{
	},88));
		// A JSON null read through optString arrives as the text "null", and this resets it to "".
		// A missing key already yields "".
		if (JSONObject.NULL.toString().equals(model.ip)) {
			model.ip = "";
		}
		model.weight = json.optInt(decodeString(new byte[]{
	},201));
	}

	private static JSONObject buildJson(IpInfo model, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// A null or empty ip adds no entry to the output.
		if (model.ip != null && !model.ip.equals("")) {
			JsonUtils.putValue(json, decodeString(new byte[]{
	},133), model.ip);
		}
		// A weight of 0 is left out, just as optInt would default it to 0 on reading.
		if (model.weight != 0) {
			JsonUtils.putValue(json, decodeString(new byte[]{
	},166), model.weight);
		}
		return json;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseFields((IpInfo)model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return buildJson((IpInfo)model, json);
	}
}
