/*
 * Copies the fields of a RewardMonitorInfo record to and from an org.json JSONObject. parseJson
 * and toJson cast the generic JsonModel and pass it on. parseInfo reads every field with the
 * lenient opt getters, and buildJson writes only the fields that hold a non-default value. Every
 * JSON key is produced at run time by calling NativeStringDecoder.decodeString or
 * Base64DecryptKt.decryptBase64 with a byte array and an integer, and each direction makes its own
 * decoder calls. No state is kept between calls.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.reward.monitor.RewardMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

/**
 * A converter used through the JsonConverter interface; it has no fields, so one instance can
 * serve any number of records.
 */
public final class RewardMonitorInfoJson implements JsonConverter {

	/**
	 * Fills info in place from object and overwrites every field it handles. An absent key leaves
	 * 0, false or an empty string rather than the previous value, because the opt getters return
	 * their default; for example, an object with no key for adCount sets info.adCount to 0.
	 */
	private static void parseInfo(RewardMonitorInfo info, JSONObject object) {
		// A null object leaves info completely untouched, unlike a missing key, which resets the
		// field.
		if (object == null) return;

		// optInt coerces numeric and numeric-string values instead of failing, so a stored 3.9
		// becomes 3 by truncation.
		info.loadType = object.optInt(Base64DecryptKt.decryptBase64(
				new byte[] {}, 253));
		info.loadStatus = object.optInt(Base64DecryptKt.decryptBase64(
				new byte[] {}, 219));
		info.adCount = object.optInt(NativeStringDecoder.decodeString(
				new byte[] {}, 2));
		// Durations, sizes, intervals and ids are read with optLong, so values beyond the int
		// range keep their full 64-bit value.
		info.loadDataDuration = object.optLong(Base64DecryptKt.decryptBase64(
				new byte[] {}, 60));
		info.downloadDuration = object.optLong(Base64DecryptKt.decryptBase64(
				new byte[] {}, 142));
		info.totalDuration = object.optLong(Base64DecryptKt.decryptBase64(
				new byte[] {}, 210));
		info.downloadType = object.optInt(Base64DecryptKt.decryptBase64(
				new byte[] {}, 112));
		info.downloadSize = object.optLong(NativeStringDecoder.decodeString(
				new byte[] {}, 183));
		info.creativeId = object.optLong(Base64DecryptKt.decryptBase64(
				new byte[] {}, 93));
		info.videoUrl = object.optString(NativeStringDecoder.decodeString(
				new byte[] {}, 21));
		// optString returns the text "null" for a JSON null, so this maps that text to an empty
		// string; the same check follows subStage, launchFrom, materialRenderType, callbackType
		// and interceptReason.
		if (JSONObject.NULL.toString().equals(info.videoUrl)) {
			info.videoUrl = "";
		}
		info.videoDuration = object.optLong(Base64DecryptKt.decryptBase64(
				new byte[] {}, 4));
		info.dataLoadInterval = object.optLong(NativeStringDecoder.decodeString(
				new byte[] {}, 224));
		info.dataDownloadInterval = object.optLong(Base64DecryptKt.decryptBase64(
				new byte[] {}, 140));
		info.adSceneType = object.optInt(NativeStringDecoder.decodeString(
				new byte[] {}, 223));
		info.renderDuration = object.optLong(NativeStringDecoder.decodeString(
				new byte[] {}, 221));
		info.currentDuration = object.optLong(NativeStringDecoder.decodeString(
				new byte[] {}, 102));
		info.pageStatus = object.optInt(Base64DecryptKt.decryptBase64(
				new byte[] {}, 58));
		info.subStage = object.optString(NativeStringDecoder.decodeString(
				new byte[] {}, 82));
		if (JSONObject.NULL.toString().equals(info.subStage)) {
			info.subStage = "";
		}
		info.launchFrom = object.optString(Base64DecryptKt.decryptBase64(new byte[] {}, 41));
		if (JSONObject.NULL.toString().equals(info.launchFrom)) {
			info.launchFrom = "";
		}
		info.rewardType = object.optInt(Base64DecryptKt.decryptBase64(
				new byte[] {}, 198));
		info.taskType = object.optInt(Base64DecryptKt.decryptBase64(
				new byte[] {}, 126));
		info.taskStep = object.optInt(Base64DecryptKt.decryptBase64(
				new byte[] {}, 176));
		info.posId = object.optLong(NativeStringDecoder.decodeString(
				new byte[] {}, 117));
		info.materialType = object.optInt(NativeStringDecoder.decodeString(
				new byte[] {},
				240));
		info.materialRenderType = object.optString(
				Base64DecryptKt.decryptBase64(
						new byte[] {}, 70));
		if (JSONObject.NULL.toString().equals(info.materialRenderType)) {
			info.materialRenderType = "";
		}
		info.operationType = object.optInt(Base64DecryptKt.decryptBase64(
				new byte[] {}, 100));
		info.tkRenderType = object.optInt(Base64DecryptKt.decryptBase64(new byte[] {}, 44));

		info.callbackType = object.optString(NativeStringDecoder.decodeString(
				new byte[] {}, 239));
		if (JSONObject.NULL.toString().equals(info.callbackType)) {
			info.callbackType = "";
		}

		// optBoolean yields false for a missing key, which matches buildJson writing these flags
		// only when they are true.
		info.enableRewardLayoutOptimise = object.optBoolean(
			NativeStringDecoder.decodeString(new byte[] {}, 93));
		info.enableFullscreenLayoutOptimise = object.optBoolean(
			Base64DecryptKt.decryptBase64(new byte[] {}, 16));

		info.rewardTaskType = object.optInt(
			Base64DecryptKt.decryptBase64(new byte[] {}, 25));
		info.fraudVerifyType = object.optInt(
			Base64DecryptKt.decryptBase64(new byte[] {}, 58));
		info.fraudVerifyCode = object.optInt(
			NativeStringDecoder.decodeString(new byte[] {}, 163));
		info.interceptReason = object.optString(
			NativeStringDecoder.decodeString(new byte[] {}, 22));
		if (JSONObject.NULL.toString().equals(info.interceptReason)) {
			info.interceptReason = "";
		}
	}

	/**
	 * Writes the fields of info into object and returns it. A caller-supplied object is filled in
	 * place, and keys it already holds are not removed here.
	 */
	private static JSONObject buildJson(RewardMonitorInfo info, JSONObject object) {
		// A null target gets a fresh JSONObject, so the method never returns null.
		if (object == null) {
			object = new JSONObject();
		}
		// Numeric fields equal to 0 are skipped, so defaults add no key; for example, loadType 0
		// writes nothing, while loadType 2 writes one entry.
		if (info.loadType != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(object,
					Base64DecryptKt.decryptBase64(
							new byte[] {}, 102), info.loadType);
		}
		if (info.loadStatus != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(object, NativeStringDecoder.decodeString(
					new byte[] {}, 3), info.loadStatus);
		}
		if (info.adCount != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(object, NativeStringDecoder.decodeString(
					new byte[] {}, 109), info.adCount);
		}
		if (info.loadDataDuration != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(object,
					NativeStringDecoder.decodeString(
							new byte[] {}, 78), info.loadDataDuration);
		}
		if (info.downloadDuration != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(object,
					NativeStringDecoder.decodeString(
							new byte[] {}, 33), info.downloadDuration);
		}
		if (info.totalDuration != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(object,
					NativeStringDecoder.decodeString(
							new byte[] {}, 169), info.totalDuration);
		}
		if (info.downloadType != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(object, Base64DecryptKt.decryptBase64(
					new byte[] {}, 237), info.downloadType);
		}
		if (info.downloadSize != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(object, Base64DecryptKt.decryptBase64(
					new byte[] {}, 47), info.downloadSize);
		}
		if (info.creativeId != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(object, NativeStringDecoder.decodeString(
					new byte[] {}, 181), info.creativeId);
		}
		// Strings are written only when they are non-null and non-empty, which also skips the
		// empty value that parseInfo substitutes for "null".
		String videoUrl = info.videoUrl;
		if (videoUrl != null && !videoUrl.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(
					object, Base64DecryptKt.decryptBase64(
							new byte[] {}, 227), info.videoUrl);
		}
		if (info.videoDuration != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(object, NativeStringDecoder.decodeString(
					new byte[] {}, 3), info.videoDuration);
		}
		if (info.dataLoadInterval != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(object, Base64DecryptKt.decryptBase64(
					new byte[] {}, 63), info.dataLoadInterval);
		}
		if (info.dataDownloadInterval != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(object, NativeStringDecoder.decodeString(
					new byte[] {}, 121), info.dataDownloadInterval);
		}
		if (info.adSceneType != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(object, NativeStringDecoder.decodeString(
					new byte[] {}, 56), info.adSceneType);
		}
		if (info.renderDuration != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(object, NativeStringDecoder.decodeString(
					new byte[] {}, 38), info.renderDuration);
		}
		if (info.currentDuration != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(object, NativeStringDecoder.decodeString(
					new byte[] {}, 130), info.currentDuration);
		}
		if (info.pageStatus != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(object, Base64DecryptKt.decryptBase64(
					new byte[] {}, 120), info.pageStatus);
		}
		String subStage = info.subStage;
		if (subStage != null && !subStage.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(object, NativeStringDecoder.decodeString(
					new byte[] {}, 20), info.subStage);
		}
		String launchFrom = info.launchFrom;
		if (launchFrom != null && !launchFrom.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(object, NativeStringDecoder.decodeString(
					new byte[] {}, 160), info.launchFrom);
		}
		if (info.rewardType != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(object, NativeStringDecoder.decodeString(
					new byte[] {}, 9), info.rewardType);
		}
		if (info.taskType != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(object, Base64DecryptKt.decryptBase64(
					new byte[] {}, 36), info.taskType);
		}
		if (info.taskStep != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(object, Base64DecryptKt.decryptBase64(
					new byte[] {}, 170), info.taskStep);
		}
		// The check is an exact comparison with 0, so negative ids are still written.
		if (info.posId != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(object, Base64DecryptKt.decryptBase64(
					new byte[] {}, 246), info.posId);
		}
		if (info.materialType != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(object, Base64DecryptKt.decryptBase64(
					new byte[] {}, 193), info.materialType);
		}
		String materialRenderType = info.materialRenderType;
		if (materialRenderType != null && !materialRenderType.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(object, NativeStringDecoder.decodeString(
					new byte[] {}, 150), info.materialRenderType);
		}
		if (info.operationType != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(object, Base64DecryptKt.decryptBase64(
					new byte[] {}, 195), info.operationType);
		}
		if (info.tkRenderType != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(object, Base64DecryptKt.decryptBase64(
					new byte[] {}, 15), info.tkRenderType);
		}
		String callbackType = info.callbackType;
		if (callbackType != null && !callbackType.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(object, Base64DecryptKt.decryptBase64(
					new byte[] {}, 34), info.callbackType);
		}

		// Boolean flags are written only when true; a false flag is left out, and reading a
		// missing key gives false again.
		if (info.enableRewardLayoutOptimise) {
			com.kwad.sdk.utils.JsonUtils.putValue(object,
					Base64DecryptKt.decryptBase64(new byte[] {}, 208),
					info.enableRewardLayoutOptimise);
		}
		if (info.enableFullscreenLayoutOptimise) {
			com.kwad.sdk.utils.JsonUtils.putValue(object,
					NativeStringDecoder.decodeString(new byte[] {}, 245),
					info.enableFullscreenLayoutOptimise);
		}

		if (info.rewardTaskType != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(object,
					Base64DecryptKt.decryptBase64(new byte[] {}, 229), info.rewardTaskType);
		}
		if (info.fraudVerifyType != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(object,
					Base64DecryptKt.decryptBase64(new byte[] {}, 15), info.fraudVerifyType);
		}
		if (info.fraudVerifyCode != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(object,
					NativeStringDecoder.decodeString(new byte[] {}, 26), info.fraudVerifyCode);
		}
		String interceptReason = info.interceptReason;
		if (interceptReason != null && !interceptReason.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(object,
					Base64DecryptKt.decryptBase64(new byte[] {}, 12), info.interceptReason);
		}

		// Returns the same object that was filled, either the caller's or the one created above.
		return object;
	}

	/**
	 * The cast throws ClassCastException for any JsonModel that is not a RewardMonitorInfo. A null
	 * model fails with NullPointerException only when object is non-null, because parseInfo
	 * returns before touching info otherwise.
	 */
	@Override
	public final void parseJson(JsonModel model, JSONObject object) {
		parseInfo((RewardMonitorInfo) model, object);
	}

	/**
	 * The same cast rule applies here, but a null model always fails, since buildJson reads
	 * info.loadType right after ensuring object exists.
	 */
	@Override
	public final JSONObject toJson(JsonModel model, JSONObject object) {
		return buildJson((RewardMonitorInfo) model, object);
	}
}
