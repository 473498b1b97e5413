/*
 * Maps a photo's base info between a JSONObject and the model's fields, in both directions. The
 * reader pulls each field with the opt getters, so absent keys leave zero, false or empty-string
 * values, and it turns the text of a JSON null into an empty string. The writer adds a field only
 * when it holds a non-zero, true or non-empty value, except for the two watermark fields. The two
 * public overrides cast the generic model and hand off to these static helpers.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.m.codec.zXgq;

import oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o;

import org.json.JSONObject;

// Reads and writes PhotoInfo.BaseInfo fields from and to JSON; empty or zero values are not written.
public final class bt implements d_2 {

    /**
     * Fills the given model in place; a null object returns at once and leaves every field as it
     * was. Each key comes from a string helper call, and the optLong, optInt, optString and
     * optBoolean getters convert compatible values, such as a numeric string for a long, instead
     * of throwing.
     */
    private static void a(PhotoInfo.BaseInfo baseInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        baseInfo.photoId = jsonObject.optLong(oooO0O0o.oooO0O0o(new byte[]{}, 36));
        baseInfo.sdkExtraData = jsonObject.optString(oooO0O0o.oooO0O0o(new byte[]{}, 47));
        // optString turns a JSON null into the text "null", so this check stores an empty string
        // instead; a real string value "null" is cleared too, and the other string fields below
        // follow the same rule.
        if (JSONObject.NULL.toString().equals(baseInfo.sdkExtraData)) {
            baseInfo.sdkExtraData = "";
        }
        baseInfo.title = jsonObject.optString(oooO0O0o.oooO0O0o(new byte[]{}, 210));
        if (JSONObject.NULL.toString().equals(baseInfo.title)) {
            baseInfo.title = "";
        }
        baseInfo.photoDescribeSize = jsonObject.optInt(oooO0O0o.oooO0O0o(new byte[]{}, 86));
        baseInfo.photoTitleSize = jsonObject.optInt(zXgq.oooO0O0o(new byte[]{}, 75));
        baseInfo.shareUrl = jsonObject.optString(oooO0O0o.oooO0O0o(new byte[]{}, 209));
        if (JSONObject.NULL.toString().equals(baseInfo.shareUrl)) {
            baseInfo.shareUrl = "";
        }
        // Unlike the other numbers, the watermark position falls back to a default parsed from a
        // helper string when the key is absent or not numeric; if that string is not a valid
        // integer, the Integer constructor throws NumberFormatException, and the fields after this
        // one are never read.
        baseInfo.waterMarkPosition = jsonObject.optInt(oooO0O0o.oooO0O0o(new byte[]{}, 174), new Integer(zXgq.oooO0O0o(new byte[]{}, 54)).intValue());
        // The show duration uses the same pattern with a long default, so a bad default string
        // also stops the read here with NumberFormatException.
        baseInfo.waterMarkShowDuration = jsonObject.optLong(zXgq.oooO0O0o(new byte[]{}, 82), new Long(zXgq.oooO0O0o(new byte[]{}, 245)).longValue());
        baseInfo.recoExt = jsonObject.optString(oooO0O0o.oooO0O0o(new byte[]{}, 141));
        if (JSONObject.NULL.toString().equals(baseInfo.recoExt)) {
            baseInfo.recoExt = "";
        }
        baseInfo.likeCount = jsonObject.optLong(zXgq.oooO0O0o(new byte[]{}, 201));
        baseInfo.commentCount = jsonObject.optLong(zXgq.oooO0O0o(new byte[]{}, 145));
        baseInfo.viewCount = jsonObject.optLong(zXgq.oooO0O0o(new byte[]{}, 132));
        baseInfo.createTime = jsonObject.optLong(zXgq.oooO0O0o(new byte[]{}, 124));
        baseInfo.videoDesc = jsonObject.optString(oooO0O0o.oooO0O0o(new byte[]{}, 117));
        if (JSONObject.NULL.toString().equals(baseInfo.videoDesc)) {
            baseInfo.videoDesc = "";
        }
        baseInfo.playTimes = jsonObject.optLong(zXgq.oooO0O0o(new byte[]{}, 255));
        baseInfo.videoUrlCacheTime = jsonObject.optLong(zXgq.oooO0O0o(new byte[]{}, 232));
        baseInfo.contentSourceType = jsonObject.optInt(zXgq.oooO0O0o(new byte[]{}, 50));
        // A missing or non-boolean value reads as false; the writer below adds this flag only when
        // it is true.
        baseInfo.toolbarDisable = jsonObject.optBoolean(zXgq.oooO0O0o(new byte[]{}, 224));
    }

    /**
     * Writes into the given object, or into a new one when it is null, and returns that same
     * object. A value is skipped when it is zero, false, null or empty; negative numbers are not
     * zero, so they are written.
     */
    private static JSONObject b(PhotoInfo.BaseInfo baseInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (baseInfo.photoId != 0) {
            com.kwad.sdk.utils.x.putValue(jsonObject, zXgq.oooO0O0o(new byte[]{}, 70), baseInfo.photoId);
        }
        if (baseInfo.sdkExtraData != null && !baseInfo.sdkExtraData.equals("")) {
            com.kwad.sdk.utils.x.putValue(jsonObject, oooO0O0o.oooO0O0o(new byte[]{}, 26), baseInfo.sdkExtraData);
        }
        if (baseInfo.title != null && !baseInfo.title.equals("")) {
            com.kwad.sdk.utils.x.putValue(jsonObject, zXgq.oooO0O0o(new byte[]{}, 48), baseInfo.title);
        }
        if (baseInfo.photoDescribeSize != 0) {
            com.kwad.sdk.utils.x.putValue(jsonObject, zXgq.oooO0O0o(new byte[]{}, 132), baseInfo.photoDescribeSize);
        }
        if (baseInfo.photoTitleSize != 0) {
            com.kwad.sdk.utils.x.putValue(jsonObject, oooO0O0o.oooO0O0o(new byte[]{}, 121), baseInfo.photoTitleSize);
        }
        if (baseInfo.shareUrl != null && !baseInfo.shareUrl.equals("")) {
            com.kwad.sdk.utils.x.putValue(jsonObject, oooO0O0o.oooO0O0o(new byte[]{}, 114), baseInfo.shareUrl);
        }
        // Watermark fields are always written, even when zero
        com.kwad.sdk.utils.x.putValue(jsonObject, zXgq.oooO0O0o(new byte[]{}, 189), baseInfo.waterMarkPosition);
        com.kwad.sdk.utils.x.putValue(jsonObject, zXgq.oooO0O0o(new byte[]{}, 150), baseInfo.waterMarkShowDuration);
        if (baseInfo.recoExt != null && !baseInfo.recoExt.equals("")) {
            com.kwad.sdk.utils.x.putValue(jsonObject, oooO0O0o.oooO0O0o(new byte[]{}, 245), baseInfo.recoExt);
        }
        if (baseInfo.likeCount != 0) {
            com.kwad.sdk.utils.x.putValue(jsonObject, zXgq.oooO0O0o(new byte[]{}, 111), baseInfo.likeCount);
        }
        if (baseInfo.commentCount != 0) {
            com.kwad.sdk.utils.x.putValue(jsonObject, zXgq.oooO0O0o(new byte[]{}, 27), baseInfo.commentCount);
        }
        if (baseInfo.viewCount != 0) {
            com.kwad.sdk.utils.x.putValue(jsonObject, oooO0O0o.oooO0O0o(new byte[]{}, 8), baseInfo.viewCount);
        }
        if (baseInfo.createTime != 0) {
            com.kwad.sdk.utils.x.putValue(jsonObject, zXgq.oooO0O0o(new byte[]{}, 142), baseInfo.createTime);
        }
        if (baseInfo.videoDesc != null && !baseInfo.videoDesc.equals("")) {
            com.kwad.sdk.utils.x.putValue(jsonObject, oooO0O0o.oooO0O0o(new byte[]{}, 136), baseInfo.videoDesc);
        }
        if (baseInfo.playTimes != 0) {
            com.kwad.sdk.utils.x.putValue(jsonObject, oooO0O0o.oooO0O0o(new byte[]{}, 155), baseInfo.playTimes);
        }
        if (baseInfo.videoUrlCacheTime != 0) {
            com.kwad.sdk.utils.x.putValue(jsonObject, zXgq.oooO0O0o(new byte[]{}, 213), baseInfo.videoUrlCacheTime);
        }
        if (baseInfo.contentSourceType != 0) {
            com.kwad.sdk.utils.x.putValue(jsonObject, oooO0O0o.oooO0O0o(new byte[]{}, 232), baseInfo.contentSourceType);
        }
        if (baseInfo.toolbarDisable) {
            com.kwad.sdk.utils.x.putValue(jsonObject, zXgq.oooO0O0o(new byte[]{}, 5), baseInfo.toolbarDisable);
        }
        return jsonObject;
    }

    /**
     * Casts the generic model to PhotoInfo.BaseInfo, so any other model type throws
     * ClassCastException before the JSON is touched.
     */
    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        a((PhotoInfo.BaseInfo) jsonModel, jsonObject);
    }

    /**
     * Same cast as the reader; the returned object is the one the static writer filled.
     */
    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((PhotoInfo.BaseInfo) jsonModel, jsonObject);
    }
}
