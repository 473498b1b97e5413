/*
 * Transfers the text field of AppInstalledJsHandler.AppInstalledParams between the model and a
 * JSONObject. The public JsonConverter methods cast the model and call private static helpers,
 * which share no state.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.common.AppInstalledJsHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import org.json.JSONObject;

public final class TextParser
  implements JsonConverter
{
  /**
   * An absent key sets text to "", overwriting the earlier value; a null object returns with text
   * unchanged.
   */
  private static void parseFromJson(AppInstalledJsHandler.AppInstalledParams paramAppInstalledParams, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    paramAppInstalledParams.text = paramJSONObject.optString(NativeStringDecoder.decodeString(new byte[0], 224));
    // a JSON null comes back as the text "null"; keep it as empty
    if (JSONObject.NULL.toString().equals(paramAppInstalledParams.text)) {
      paramAppInstalledParams.text = "";
    }
  }
  
  /**
   * With null a fresh object is built; when text is null or "", the object comes back with no key
   * added.
   */
  private static JSONObject toJson(AppInstalledJsHandler.AppInstalledParams paramAppInstalledParams, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    String localString = paramAppInstalledParams.text;
    if ((localString != null) && (!localString.equals(""))) {
      JsonUtils.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 45), paramAppInstalledParams.text);
    }
    return localJSONObject;
  }
  
  /**
   * A JsonModel of any other type makes the cast throw ClassCastException.
   */
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    parseFromJson((AppInstalledJsHandler.AppInstalledParams)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((AppInstalledJsHandler.AppInstalledParams)paramJsonModel, paramJSONObject);
  }
}
