/*
 * Converts download progress data between a DownloadProgressInfo model and a JSONObject: a
 * progress value, a status code, total and downloaded byte counts, and a speed. parseJson fills
 * the model from JSON and toJson writes it back. Both cast the generic model before delegating to
 * the private helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.DownloadProgressHandler.DownloadProgressInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import static app.crypto.strings.Base64DecryptKt.decryptBase64;
import static com.m.codec.NativeStringDecoder.decodeString;

import org.json.JSONObject;

public final class DownloadProgressInfoConverter implements JsonConverter {
	private static void parseFields(DownloadProgressInfo model, JSONObject json) {
		if (json == null) {
			return;
		}
		// Absent keys fall back to defaults: optDouble gives NaN, and optInt and optLong give 0. A
		// missing key therefore resets the field rather than keeping its earlier value.
		model.progress = json.optDouble(decryptBase64(new byte[]{
	},67));
		model.status = json.optInt(decryptBase64(new byte[]{
	},22));
		model.totalBytes = json.optLong(decodeString(new byte[]{
	},191));
		model.soFarBytes = json.optLong(decryptBase64(new byte[]{
	},113));
		model.speed = json.optDouble(decodeString(new byte[]{
	},247));
	}

	/**
	 * Adds entries to the caller's object when one is given and to a fresh one otherwise.
	 * Zero-valued fields are skipped, so a model whose fields are all zero returns an object with
	 * nothing added.
	 */
	private static JSONObject buildJson(DownloadProgressInfo model, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Fractional values such as 0.5 are written; only exactly 0.0 is dropped.
		if (model.progress != 0) {
			JsonUtils.putValue(json, decodeString(new byte[]{
	},173), model.progress);
		}
		if (model.status != 0) {
			JsonUtils.putValue(json, decryptBase64(new byte[]{
	},232), model.status);
		}
		if (model.totalBytes != 0) {
			JsonUtils.putValue(json, decryptBase64(new byte[]{
	},79), model.totalBytes);
		}
		if (model.soFarBytes != 0) {
			JsonUtils.putValue(json, decryptBase64(new byte[]{
	},249), model.soFarBytes);
		}
		if (model.speed != 0) {
			JsonUtils.putValue(json, decodeString(new byte[]{
	},252), model.speed);
		}
		return json;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseFields((DownloadProgressInfo)model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return buildJson((DownloadProgressInfo)model, json);
	}
}
