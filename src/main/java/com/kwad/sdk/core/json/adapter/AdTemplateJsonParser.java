/*
 * Copies an ad template object to and from an org.json object. On reading, each field is pulled
 * from the JSON object with the lenient opt getters, so a missing or wrongly typed key gives a
 * default instead of an exception. Nested parts are built fresh and fill themselves from their own
 * sub-objects. On writing, most fields are put only when they differ from the default that reading
 * would produce, so a written object read back gives the same values. Every key name is a string
 * returned by a decoder call made at the moment it is used. The two public JsonConverter methods
 * cast the model and pass it to the private static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields, so one instance can serve any number of templates; all work is done by the
 * static helpers below.
 */
public final class AdTemplateJsonParser
        implements JsonConverter {
    /**
     * Overwrites every listed field of the model in a fixed order, and also fields whose keys are
     * absent, which get the opt defaults. A null JSON object returns at once and leaves the model
     * exactly as it was.
     */
    private static void parseTemplate(AdTemplate model, JSONObject actual) {
        if (actual == null) {
            return;
        }

        // optString returns "" for a missing key, but a JSON null value comes back as the text
        // "null" (what JSONObject.NULL.toString() returns). The check below maps that text to ""
        // so callers see only empty strings. The same pattern is repeated for the other string
        // fields.
        model.mOriginJString =
                actual.optString(NativeStringDecoder.decodeString(new byte[]{}, 64));
        if (JSONObject.NULL.toString().equals(model.mOriginJString)) {
            model.mOriginJString = "";
        }

        // optLong and optInt return 0 when the key is missing or holds a value that cannot be read
        // as a number. A template parsed from an empty object therefore has all its plain numeric
        // fields set to 0.
        model.posId =
                actual.optLong(Base64DecryptKt.decryptBase64
                        (new byte[]{}, 81));
        model.adStyle =
                actual.optInt(Base64DecryptKt.decryptBase64
                        (new byte[]{}, 198));
        model.type = actual.optInt(Base64DecryptKt.decryptBase64
                (new byte[]{}, 15));
        model.subType = actual.optInt(NativeStringDecoder.decodeString
                (new byte[]{}, 190));
        model.defaultType = actual.optInt(Base64DecryptKt.decryptBase64
                (new byte[]{}, 190));
        model.contentType = actual.optInt(Base64DecryptKt.decryptBase64
                (new byte[]{}, 42));

        AdInfo adInfo;
        // A new list is assigned before the array is looked up. Any earlier entries are dropped,
        // and the list is never null afterwards, even when the array is absent.
        model.adInfoList = new ArrayList<AdInfo>();
        JSONArray adInfoListArr =
                actual.optJSONArray(Base64DecryptKt.decryptBase64
                        (new byte[]{}, 120));
        if (adInfoListArr != null) {
            // One AdInfo is created and added per array slot, whatever the slot holds, so the list
            // size always equals the array length: three elements give three AdInfo objects. A
            // slot that is not an object reaches AdInfo.parseJson as null from optJSONObject.
            for (int i = 0; i < adInfoListArr.length(); ++i) {
                adInfo = new AdInfo();
                adInfo.parseJson(adInfoListArr.optJSONObject(i));
                model.adInfoList.add(adInfo);
            }
        }

        model.impAdExtra =
                actual.optString(NativeStringDecoder.decodeString(new byte[]{}, 249));
        if (JSONObject.NULL.toString().equals(model.impAdExtra)) {
            model.impAdExtra = "";
        }

        model.llsid =
                actual.optLong(NativeStringDecoder.decodeString(new byte[]{}, 66));
        model.mIsFromContent =
                actual.optBoolean(Base64DecryptKt.decryptBase64
                        (new byte[]{}, 219));
        model.extra =
                actual.optString(NativeStringDecoder.decodeString(new byte[]{}, 241));
        if (JSONObject.NULL.toString().equals(model.extra)) {
            model.extra = "";
        }

        model.mUniqueId =
                actual.optString(NativeStringDecoder.decodeString(new byte[]{}, 115));
        if (JSONObject.NULL.toString().equals(model.mUniqueId)) {
            model.mUniqueId = "";
        }

        model.mBidEcpm =
                actual.optLong(Base64DecryptKt.decryptBase64
                        (new byte[]{}, 141));
        // The nested scene object is always replaced by a new instance, which then fills itself
        // from the sub-object. If the key is missing, optJSONObject hands it null.
        model.mAdScene = new SceneImpl();model.mAdScene.parseJson(actual.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 167)));
        model.realShowType =
                actual.optInt(NativeStringDecoder.decodeString(new byte[]{}, 187));

        model.mInitVoiceStatus = actual.optInt(Base64DecryptKt.decryptBase64
                (new byte[]{}, 79));
        model.mMediaPlayerType =
                actual.optInt(NativeStringDecoder.decodeString(new byte[]{}, 48));
        // Same fresh-instance pattern as the scene above: the player status is rebuilt on every
        // parse, never reused.
        model.mVideoPlayerStatus = new VideoPlayerStatus();model.mVideoPlayerStatus.parseJson(actual.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 167)));
        // Unlike the plain optLong reads, this one falls back to a value parsed from a decoded
        // string with new Long(String). That constructor throws NumberFormatException on
        // non-numeric text, so the decoded text must stay a valid long, or every parse fails here.
        model.mOutClickTimeParam =
                actual.optLong(Base64DecryptKt.decryptBase64
                                (new byte[]{}, 111),
                        new Long(NativeStringDecoder.decodeString(new byte[]{}, 242)).longValue());
        // Same fallback scheme as the previous field, with its own decoded default text.
        model.mVisibleTimeParam =
                actual.optLong(Base64DecryptKt.decryptBase64
                                (new byte[]{}, 220),
                        new Long(NativeStringDecoder.decodeString(new byte[]{}, 12)).longValue());
        model.mIsLeftSlipStatus =
                actual.optInt(NativeStringDecoder.decodeString(new byte[]{}, 177));
        model.mPhotoResponseType =
                actual.optInt(NativeStringDecoder.decodeString(new byte[]{}, 178));

        // The page info is rebuilt and self-parsed like the other nested objects.
        model.mPageInfo = new PageInfo();model.mPageInfo.parseJson(actual.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 132)));
        // The fallback comes from new Boolean(String), which yields true only for the text "true"
        // in any letter case and false for anything else, including null.
        model.mIsForceJumpLandingPage =
                actual.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 114),
                        new Boolean(Base64DecryptKt.decryptBase64
                                (new byte[]{}, 55)).booleanValue());
        model.mIsAudioEnable =
                actual.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 121));

        model.mRewardVerifyCalled =
                actual.optBoolean(Base64DecryptKt.decryptBase64
                        (new byte[]{}, 40));
        model.isWebViewDownload = actual.optBoolean
                (NativeStringDecoder.decodeString(new byte[]{}, 73));

        model.watched =
                actual.optBoolean(Base64DecryptKt.decryptBase64
                        (new byte[]{}, 195));
        // Plain optInt: a missing key reads as 0, which toJson also treats as absent.
        model.swipeAngle = actual.optInt(Base64DecryptKt.decryptBase64
                (new byte[]{}, 15));

        model.converted =
                actual.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 140));
        // Second boolean with a decoded fallback; it is parsed the same way as the landing-page
        // flag above.
        model.fromCache = actual.optBoolean(Base64DecryptKt.decryptBase64
                (new byte[]{}, 89),
                new Boolean(NativeStringDecoder.decodeString(new byte[]{}, 76)).booleanValue());
        // Time values are read as longs defaulting to 0, matching the zero checks in toJson.
        model.loadDataTime =
                actual.optLong(NativeStringDecoder.decodeString(new byte[]{}, 21));
        model.showStartTime =
                actual.optLong(NativeStringDecoder.decodeString(new byte[]{}, 252));
        model.addStartTime =
                actual.optLong(NativeStringDecoder.decodeString(new byte[]{}, 91));
        model.notNetworkRequest =
                actual.optBoolean(Base64DecryptKt.decryptBase64
                        (new byte[]{}, 115));
        model.downloadDuration = actual.optLong
                (Base64DecryptKt.decryptBase64
                        (new byte[]{}, 21));
        model.adLoadTotalTime =
                actual.optLong(NativeStringDecoder.decodeString(new byte[]{}, 130));
        model.adShowStartTimeStamp =
                actual.optLong(NativeStringDecoder.decodeString(new byte[]{}, 197));
        // Status info and the video pre-cache config below are each created anew and parse their
        // own sub-objects.
        model.mAdStatusInfo = new AdStatusInfo();model.mAdStatusInfo.parseJson(actual.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 92)));
        model.adVideoPreCacheConfig = new AdVideoPreCacheConfig();model.adVideoPreCacheConfig.parseJson(actual.optJSONObject(Base64DecryptKt.decryptBase64
                (new byte[]{}, 86)));
        model.isNativeRewardPreview =
                actual.optBoolean(Base64DecryptKt.decryptBase64
                        (new byte[]{}, 224));

        model.mInstallApkFromSDK =
                actual.optBoolean(Base64DecryptKt.decryptBase64
                        (new byte[]{}, 104));
        model.mInstallApkFormUser =
                actual.optBoolean(Base64DecryptKt.decryptBase64
                        (new byte[]{}, 228));
        model.mClickOpenAppStore =
                actual.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 9));
        // Like the other string fields, a JSON null here is turned into "" rather than the text
        // "null".
        model.mDataLoadTraceElement =
                actual.optString(NativeStringDecoder.decodeString(new byte[]{}, 151));
        if (JSONObject.NULL.toString().equals(model.mDataLoadTraceElement)) {
            model.mDataLoadTraceElement = "";
        }

        model.mDataCacheTraceElement =
                actual.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 89));
        if (JSONObject.NULL.toString().equals(model.mDataCacheTraceElement)) {
            model.mDataCacheTraceElement = "";
        }

        // The fallback is parsed with new Integer(String), which throws NumberFormatException for
        // text that is not a valid int.
        model.downLoadType = actual.optInt(Base64DecryptKt.decryptBase64
                (new byte[]{}, 34),
                new Integer(Base64DecryptKt.decryptBase64(new byte[]{}, 221)).intValue());
    }

    /**
     * Writes into the given object when one is passed, otherwise into a new one, and returns that
     * same object. Keys for fields left at their default are not written, so the output of an
     * untouched template holds only the entries that are written unconditionally.
     */
    private static JSONObject toJson(AdTemplate model, JSONObject actual) {
        if (actual == null) {
            actual = new JSONObject();
        }
        // Strings are written only when non-null and non-empty. An empty or null field leaves the
        // key out, and reading that back gives "" through optString.
        if (model.mOriginJString != null && !model.mOriginJString.equals("")) {
            JsonUtils.putValue(actual, NativeStringDecoder.decodeString
                    (new byte[]{}, 62),
                    model.mOriginJString);
        }
        // Numbers are skipped when zero because a missing key reads back as zero. For example,
        // posId 0 writes nothing, and the next parse gets 0 from optLong.
        if (model.posId != 0L) {
            JsonUtils.putValue(actual, Base64DecryptKt.decryptBase64
                    (new byte[]{}, 247),
                    model.posId);
        }
        if (model.adStyle != 0) {
            JsonUtils.putValue(actual, Base64DecryptKt.decryptBase64
                    (new byte[]{}, 59),
                    model.adStyle);
        }
        if (model.type != 0) {
            JsonUtils.putValue(actual, Base64DecryptKt.decryptBase64
                    (new byte[]{}, 219),
                    model.type);
        }
        if (model.subType != 0) {
            JsonUtils.putValue(actual, Base64DecryptKt.decryptBase64
                    (new byte[]{}, 214),
                    model.subType);
        }
        if (model.defaultType != 0) {
            JsonUtils.putValue(actual, Base64DecryptKt.decryptBase64
                    (new byte[]{}, 244),
                    model.defaultType);
        }
        if (model.contentType != 0) {
            JsonUtils.putValue(actual, Base64DecryptKt.decryptBase64
                    (new byte[]{}, 7),
                    model.contentType);
        }

        // The AdInfo list is handed to JsonUtils.putValue on every call, even when it is empty or
        // null; what it writes in those cases is up to JsonUtils.
        JsonUtils.putValue(actual, Base64DecryptKt.decryptBase64
                (new byte[]{}, 223),
                model.adInfoList);
        if (model.impAdExtra != null && !model.impAdExtra.equals("")) {
            JsonUtils.putValue(actual, Base64DecryptKt.decryptBase64
                    (new byte[]{}, 196),
                    model.impAdExtra);
        }
        if (model.llsid != 0L) {
            JsonUtils.putValue(actual, Base64DecryptKt.decryptBase64
                    (new byte[]{}, 236),
                    model.llsid);
        }

        // Booleans are written only when true, since a missing key reads back as false through
        // optBoolean.
        if (model.mIsFromContent) {
            JsonUtils.putValue(actual, NativeStringDecoder.decodeString
                    (new byte[]{}, 161),
                    model.mIsFromContent);
        }
        if (model.extra != null && !model.extra.equals("")) {
            JsonUtils.putValue(actual, NativeStringDecoder.decodeString
                    (new byte[]{}, 206),
                    model.extra);
        }
        if (model.mUniqueId != null && !model.mUniqueId.equals("")) {
            JsonUtils.putValue(actual, NativeStringDecoder.decodeString
                    (new byte[]{}, 35),
                    model.mUniqueId);
        }
        if (model.mBidEcpm != 0L) {
            JsonUtils.putValue(actual, NativeStringDecoder.decodeString
                    (new byte[]{}, 245),
                    model.mBidEcpm);
        }
        // Nested models go through JsonUtils.putModel on every call; what it does with a null
        // model is decided there.
        JsonUtils.putModel(actual, NativeStringDecoder.decodeString
                (new byte[]{}, 52),
                model.mAdScene);
        if (model.realShowType != 0) {
            JsonUtils.putValue(actual, NativeStringDecoder.decodeString
                    (new byte[]{}, 245),
                    model.realShowType);
        }

        if (model.mInitVoiceStatus != 0) {
            JsonUtils.putValue(actual, NativeStringDecoder.decodeString
                    (new byte[]{}, 85),
                    model.mInitVoiceStatus);
        }
        if (model.mMediaPlayerType != 0) {
            JsonUtils.putValue(actual, Base64DecryptKt.decryptBase64
                    (new byte[]{}, 220),
                    model.mMediaPlayerType);
        }
        JsonUtils.putModel(actual, Base64DecryptKt.decryptBase64
                (new byte[]{}, 224),
                model.mVideoPlayerStatus);
        // These two time parameters are written whatever their value because reading them uses a
        // decoded fallback, not zero. If 0 were omitted, a round trip would turn it into the
        // fallback.
        JsonUtils.putValue(actual, NativeStringDecoder.decodeString
                (new byte[]{}, 141),
                model.mOutClickTimeParam);
        JsonUtils.putValue(actual, Base64DecryptKt.decryptBase64
                (new byte[]{}, 82),
                model.mVisibleTimeParam);
        if (model.mIsLeftSlipStatus != 0) {
            JsonUtils.putValue(actual, NativeStringDecoder.decodeString
                    (new byte[]{}, 98),
                    model.mIsLeftSlipStatus);
        }
        if (model.mPhotoResponseType != 0) {
            JsonUtils.putValue(actual, Base64DecryptKt.decryptBase64
                    (new byte[]{}, 147),
                    model.mPhotoResponseType);
        }

        JsonUtils.putModel(actual, NativeStringDecoder.decodeString
                (new byte[]{}, 60),
                model.mPageInfo);
        // Always written for the same reason: reading this flag uses a decoded fallback, so
        // leaving false out could read back as true.
        JsonUtils.putValue(actual, NativeStringDecoder.decodeString
                (new byte[]{}, 72),
                model.mIsForceJumpLandingPage);
        if (model.mIsAudioEnable) {
            JsonUtils.putValue(actual, NativeStringDecoder.decodeString
                    (new byte[]{}, 69),
                    model.mIsAudioEnable);
        }
        if (model.mRewardVerifyCalled) {
            JsonUtils.putValue(actual, Base64DecryptKt.decryptBase64
                    (new byte[]{}, 243),
                    model.mRewardVerifyCalled);
        }
        if (model.isWebViewDownload) {
            JsonUtils.putValue(actual, Base64DecryptKt.decryptBase64
                    (new byte[]{}, 21),
                    model.isWebViewDownload);
        }

        if (model.watched) {
            JsonUtils.putValue(actual, Base64DecryptKt.decryptBase64
                    (new byte[]{}, 187),
                    model.watched);
        }
        if (model.swipeAngle != 0) {
            JsonUtils.putValue(actual, Base64DecryptKt.decryptBase64
                    (new byte[]{}, 133),
                    model.swipeAngle);
        }

        if (model.converted) {
            JsonUtils.putValue(actual, NativeStringDecoder.decodeString
                    (new byte[]{}, 221),
                    model.converted);
        }
        // Written unconditionally because the reading side has a decoded fallback for this flag as
        // well.
        JsonUtils.putValue(actual, NativeStringDecoder.decodeString
                (new byte[]{}, 152),
                model.fromCache);
        // The time and duration values below follow the zero-means-absent rule of the other
        // numeric fields.
        if (model.loadDataTime != 0L) {
            JsonUtils.putValue(actual, Base64DecryptKt.decryptBase64
                    (new byte[]{}, 225),
                    model.loadDataTime);
        }
        if (model.showStartTime != 0L) {
            JsonUtils.putValue(actual, NativeStringDecoder.decodeString
                    (new byte[]{}, 88),
                    model.showStartTime);
        }
        if (model.addStartTime != 0L) {
            JsonUtils.putValue(actual, NativeStringDecoder.decodeString
                    (new byte[]{}, 169),
                    model.addStartTime);
        }
        if (model.notNetworkRequest) {
            JsonUtils.putValue(actual, NativeStringDecoder.decodeString
                    (new byte[]{}, 31),
                    model.notNetworkRequest);
        }
        if (model.downloadDuration != 0L) {
            JsonUtils.putValue(actual, NativeStringDecoder.decodeString
                    (new byte[]{}, 116),
                    model.downloadDuration);
        }
        if (model.adLoadTotalTime != 0L) {
            JsonUtils.putValue(actual, NativeStringDecoder.decodeString
                    (new byte[]{}, 20),
                    model.adLoadTotalTime);
        }
        if (model.adShowStartTimeStamp != 0L) {
            JsonUtils.putValue(actual, Base64DecryptKt.decryptBase64
                    (new byte[]{}, 251),
                    model.adShowStartTimeStamp);
        }
        // Status info and pre-cache config are passed on every call, matching the reading side,
        // which always rebuilds them.
        JsonUtils.putModel(actual, Base64DecryptKt.decryptBase64
                (new byte[]{}, 185),
                model.mAdStatusInfo);
        JsonUtils.putModel(actual,
                NativeStringDecoder.decodeString(new byte[]{}, 27),
                model.adVideoPreCacheConfig);
        if (model.isNativeRewardPreview) {
            JsonUtils.putValue(actual, Base64DecryptKt.decryptBase64
                    (new byte[]{}, 132),
                    model.isNativeRewardPreview);
        }
        if (model.mInstallApkFromSDK) {
            JsonUtils.putValue(actual, Base64DecryptKt.decryptBase64
                    (new byte[]{}, 209),
                    model.mInstallApkFromSDK);
        }
        if (model.mInstallApkFormUser) {
            JsonUtils.putValue(actual, Base64DecryptKt.decryptBase64
                    (new byte[]{}, 245),
                    model.mInstallApkFormUser);
        }
        if (model.mClickOpenAppStore) {
            JsonUtils.putValue(actual, Base64DecryptKt.decryptBase64
                    (new byte[]{}, 237),
                    model.mClickOpenAppStore);
        }
        // The trace strings follow the same non-empty rule as the other strings, pairing with the
        // "null" to "" mapping on read.
        if (model.mDataLoadTraceElement != null && !model.mDataLoadTraceElement.equals("")) {
            JsonUtils.putValue(actual, Base64DecryptKt.decryptBase64
                    (new byte[]{}, 121),
                    model.mDataLoadTraceElement);
        }
        if (model.mDataCacheTraceElement != null && !model.mDataCacheTraceElement.equals("")) {
            JsonUtils.putValue(actual, Base64DecryptKt.decryptBase64
                    (new byte[]{}, 232),
                    model.mDataCacheTraceElement);
        }
        // Always written because its read uses a parsed fallback instead of 0.
        JsonUtils.putValue(actual, Base64DecryptKt.decryptBase64
                (new byte[]{}, 18),
                model.downLoadType);
        // The returned object is the one passed in when it was non-null, so callers may ignore the
        // return value in that case.
        return actual;
    }

    /**
     * Casts without a check: a model that is not an AdTemplate throws ClassCastException before
     * any field is read.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseTemplate((AdTemplate) model, jsonObject);
    }

    /**
     * Same unchecked cast as parseJson; the result is whatever object the static helper filled in
     * and returned.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((AdTemplate) model, jsonObject);
    }
}
