/*
 * Maps VideoPlayerStatus to and from a JSONObject, covering a player type and a player behavior
 * int. parseJson and toJson cast the model and delegate to private static helpers, so any other
 * JsonModel type fails with ClassCastException. The type is read with a 0 default and written only
 * when non-zero, while the behavior is read with a fallback parsed from decoded text and is always
 * written.
 */
package com.kwad.sdk.core.json.adapter;

import app.crypto.strings.Base64DecryptKt;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.utils.JsonUtils;
import app.crypto.strings.StringDecoder;

import org.json.JSONObject;

public final class VideoPlayerStatusParser implements JsonConverter {
    private static void parseVideoPlayerStatus(VideoPlayerStatus videoPlayerStatus, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        videoPlayerStatus.mVideoPlayerType = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 255));
        // The fallback comes from new Integer on decoded text, which throws NumberFormatException
        // if that text is not an integer; optInt uses it when the key is missing or not numeric.
        videoPlayerStatus.mVideoPlayerBehavior = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 233), new Integer(StringDecoder.decodeString(new byte[]{}, 151)).intValue());
    }

    private static JSONObject buildVideoPlayerStatusJson(VideoPlayerStatus videoPlayerStatus, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A player type of 0 is treated as unset and leaves no key in the output.
        if (videoPlayerStatus.mVideoPlayerType != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 127), videoPlayerStatus.mVideoPlayerType);
        }
        // Written with no zero check, so a behavior of 0 is stated explicitly instead of being
        // left to the reader's fallback.
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 158), videoPlayerStatus.mVideoPlayerBehavior);
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseVideoPlayerStatus((VideoPlayerStatus) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildVideoPlayerStatusJson((VideoPlayerStatus) jsonModel, jSONObject);
    }
}
