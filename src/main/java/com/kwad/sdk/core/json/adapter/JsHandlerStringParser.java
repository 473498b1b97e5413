/*
 * Moves the single string field value of JsonFieldHandler.Params between the model and a
 * JSONObject. The public methods cast the model and call private static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.common.JsonFieldHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import org.json.JSONObject;

public final class JsHandlerStringParser
  implements JsonConverter
{
  /**
   * An absent key sets value to "", replacing the earlier content; a null object leaves the model
   * as it was.
   */
  private static void parseFromJson(JsonFieldHandler.Params paramParams, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    paramParams.value = paramJSONObject.optString(NativeStringDecoder.decodeString(new byte[0], 65));
    // a JSON null comes back as the text "null"; keep it as empty
    if (JSONObject.NULL.toString().equals(paramParams.value)) {
      paramParams.value = "";
    }
  }
  
  /**
   * If value is null or "", no key is added, so the result is either the caller's object unchanged
   * or a new empty object.
   */
  private static JSONObject toJson(JsonFieldHandler.Params paramParams, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    String localString = paramParams.value;
    if ((localString != null) && (!localString.equals(""))) {
      JsonUtils.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 170), paramParams.value);
    }
    return localJSONObject;
  }
  
  /**
   * Throws ClassCastException if the model is not a JsonFieldHandler.Params.
   */
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    parseFromJson((JsonFieldHandler.Params)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((JsonFieldHandler.Params)paramJsonModel, paramJSONObject);
  }
}
