/*
 * Converts a ViewRect to and from a JSONObject, with x and y as doubles and width and height as
 * ints. The public methods cast the model and delegate to private static helpers. Parsing assigns
 * all four fields, and serialising leaves out values equal to zero.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.bridge.model.ViewRect;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class ViewRectParser
  implements JsonConverter
{
  private static void parseFromJson(ViewRect paramViewRect, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // optDouble returns NaN, not 0, for a missing or non-numeric key, so an absent x or y becomes
    // NaN, while an absent width or height becomes 0.
    paramViewRect.x = paramJSONObject.optDouble(NativeStringDecoder.decodeString(new byte[0], 53));
    paramViewRect.y = paramJSONObject.optDouble(Base64DecryptKt.decryptBase64(new byte[0], 134));
    // optInt truncates a fractional size, so 120.7 is stored as 120.
    paramViewRect.width = paramJSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[0], 120));
    paramViewRect.height = paramJSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 103));
  }
  
  private static JSONObject toJson(ViewRect paramViewRect, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // NaN != 0.0 is true, so a NaN coordinate passes this check and is handed to putValue; -0.0
    // equals 0.0, so negative zero is skipped.
    if (paramViewRect.x != 0.0D) {
      JsonUtils.putValue(localJSONObject, Base64DecryptKt.decryptBase64(new byte[0], 50), paramViewRect.x);
    }
    if (paramViewRect.y != 0.0D) {
      JsonUtils.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 124), paramViewRect.y);
    }
    // A width or height of 0 is left out, the same way as an absent one.
    if (paramViewRect.width != 0) {
      JsonUtils.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 82), paramViewRect.width);
    }
    if (paramViewRect.height != 0) {
      JsonUtils.putValue(localJSONObject, Base64DecryptKt.decryptBase64(new byte[0], 111), paramViewRect.height);
    }
    return localJSONObject;
  }
  
  /**
   * A JsonModel of any other type makes the cast throw ClassCastException.
   */
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    parseFromJson((ViewRect)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((ViewRect)paramJsonModel, paramJSONObject);
  }
}
