/*
 * Maps an InterstitialReportInfo model to and from a JSONObject. The model holds status and type
 * codes, load, render, download and video timings, a creative id, an abParams string, action,
 * callback and click types, and a visible percentage. parseFields reads each field with an opt
 * getter, so absent keys fall back to defaults, and buildJson writes only values that differ from
 * those defaults. The JsonConverter entry points cast the generic model and delegate, so callers
 * must pass an InterstitialReportInfo.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.interstitial.report.InterstitialReportInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import static app.crypto.strings.Base64DecryptKt.decryptBase64;
import static com.m.codec.NativeStringDecoder.decodeString;

import org.json.JSONObject;

public final class InterstitialReportInfoConverter implements JsonConverter {
	/**
	 * Every field is assigned in turn, and a missing key resets it to the getter's default. A null
	 * json returns before any assignment and leaves the model unchanged.
	 */
	private static void parseFields(InterstitialReportInfo model, JSONObject json) {
		if (json == null) {
			return;
		}
		model.status = json.optInt(decryptBase64(new byte[]{
	},75));
		model.type = json.optInt(decryptBase64(new byte[]{
	},161));
		model.loadDataTime = json.optLong(decodeString(new byte[]{
	},104));
		model.renderDuration = json.optLong(decodeString(new byte[]{
	},16));
		model.renderType = json.optInt(decodeString(new byte[]{
	},58));
		model.expectedRenderType = json.optInt(decryptBase64(new byte[]{
	},231));
		model.materialType = json.optInt(decryptBase64(new byte[]{
	},19));
		model.downloadDuration = json.optLong(decryptBase64(new byte[]{
	},131));
		model.downloadType = json.optInt(decryptBase64(new byte[]{
	},201));
		model.downloadSize = json.optLong(decryptBase64(new byte[]{
	},178));
		model.creativeId = json.optLong(decodeString(new byte[]{
	},250));
		// optString returns "" for a missing key, but it returns the text "null" for a JSON null
		// value. The check below turns that text into "", and it also blanks a real string that
		// reads "null".
		model.videoUrl = json.optString(decodeString(new byte[]{
	},29));
		if (JSONObject.NULL.toString().equals(model.videoUrl)) {
			model.videoUrl = "";
		}
		model.videoDuration = json.optLong(decodeString(new byte[]{
	},48));
		model.playStartedDuration = json.optLong(decodeString(new byte[]{
	},185));
		model.abParams = json.optString(decodeString(new byte[]{
	},238));
		if (JSONObject.NULL.toString().equals(model.abParams)) {
			model.abParams = "";
		}
		model.actionType = json.optLong(decryptBase64(new byte[]{
	},5));
		model.callbackType = json.optLong(decryptBase64(new byte[]{
	},228));
		model.clickSceneType = json.optLong(decodeString(new byte[]{
	},222));
		model.itemClickType = json.optLong(decryptBase64(new byte[]{
	},34));
		// With the key absent, optDouble leaves visiblePercent as NaN, not 0.
		model.visiblePercent = json.optDouble(decryptBase64(new byte[]{
	},210));
	}

	/**
	 * Each field is written only when it differs from its default, which is 0 for numbers and null
	 * or "" for strings. Output goes into the caller's object, or into a new one when json is
	 * null.
	 */
	private static JSONObject buildJson(InterstitialReportInfo model, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		if (model.status != 0) {
			JsonUtils.putValue(json, decodeString(new byte[]{
	},86), model.status);
		}
		if (model.type != 0) {
			JsonUtils.putValue(json, decryptBase64(new byte[]{
	},104), model.type);
		}
		if (model.loadDataTime != 0) {
			JsonUtils.putValue(json, decodeString(new byte[]{
	},167), model.loadDataTime);
		}
		if (model.renderDuration != 0) {
			JsonUtils.putValue(json, decodeString(new byte[]{
	},177), model.renderDuration);
		}
		if (model.renderType != 0) {
			JsonUtils.putValue(json, decryptBase64(new byte[]{
	},188), model.renderType);
		}
		if (model.expectedRenderType != 0) {
			JsonUtils.putValue(json, decryptBase64(new byte[]{
	},118), model.expectedRenderType);
		}
		if (model.materialType != 0) {
			JsonUtils.putValue(json, decodeString(new byte[]{
	},141), model.materialType);
		}
		if (model.downloadDuration != 0) {
			JsonUtils.putValue(json, decryptBase64(new byte[]{
	},121), model.downloadDuration);
		}
		if (model.downloadType != 0) {
			JsonUtils.putValue(json, decodeString(new byte[]{
	},55), model.downloadType);
		}
		if (model.downloadSize != 0) {
			JsonUtils.putValue(json, decodeString(new byte[]{
	},65), model.downloadSize);
		}
		if (model.creativeId != 0) {
			JsonUtils.putValue(json, decryptBase64(new byte[]{
	},143), model.creativeId);
		}
		// The null test runs first, so equals is never called on a null reference. An empty URL is
		// omitted just like a null one.
		if (model.videoUrl != null && !model.videoUrl.equals("")) {
			JsonUtils.putValue(json, decodeString(new byte[]{
	},62), model.videoUrl);
		}
		if (model.videoDuration != 0) {
			JsonUtils.putValue(json, decodeString(new byte[]{
	},105), model.videoDuration);
		}
		if (model.playStartedDuration != 0) {
			JsonUtils.putValue(json, decryptBase64(new byte[]{
	},71), model.playStartedDuration);
		}
		// abParams follows the same rule as videoUrl: neither null nor "" is written.
		if (model.abParams != null && !model.abParams.equals("")) {
			JsonUtils.putValue(json, decodeString(new byte[]{
	},73), model.abParams);
		}
		if (model.actionType != 0) {
			JsonUtils.putValue(json, decryptBase64(new byte[]{
	},54), model.actionType);
		}
		if (model.callbackType != 0) {
			JsonUtils.putValue(json, decryptBase64(new byte[]{
	},88), model.callbackType);
		}
		if (model.clickSceneType != 0) {
			JsonUtils.putValue(json, decodeString(new byte[]{
	},237), model.clickSceneType);
		}
		if (model.itemClickType != 0) {
			JsonUtils.putValue(json, decryptBase64(new byte[]{
	},102), model.itemClickType);
		}
		// A nonzero fraction such as 0.35 is written; only exactly 0.0 is skipped.
		if (model.visiblePercent != 0) {
			JsonUtils.putValue(json, decryptBase64(new byte[]{
	},163), model.visiblePercent);
		}
		return json;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseFields((InterstitialReportInfo)model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return buildJson((InterstitialReportInfo)model, json);
	}
}
