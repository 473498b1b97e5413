/*
 * Extends the base JSON parsing with a fallback that runs only while templateType and pageType are
 * both still zero. The fallback reads both values and a report flag from a nested object, then
 * builds an AdTemplate from a JSON string field. Any throwable in that step is swallowed, so a
 * missing or malformed field stops the fallback without failing the parse.
 */
package com.kwad.sdk.core.webview.model;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.StringUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONException;
import org.json.JSONObject;

@KsJson
public final class WebViewConfig extends BaseJsonModel {
   public AdTemplate adTemplate;
   /**
    * adStyle and creativeId start at -1 rather than zero, so a parse that never sets them can be
    * told apart from an explicit zero.
    */
   public int adStyle = -1;
   public int pageType;
   public int templateType;
   public int clickType;
   public long creativeId = -1L;
   public boolean allowPlayback = true;
   public WebViewParams clickListener;
   public String pageTitle;
   @Deprecated
   public boolean isSilent;
   @Deprecated
   public boolean isCompatible;
   public boolean needReport = false;
   public boolean isPreload = false;
   public int loadStatus;
   public boolean supportsZoom;
   public boolean fullScreen;
   public int displayMode;
   public boolean allowClose;
   public String url;
   public WebViewParams params;
   public boolean enableCache;
   public int loadTimeout;
   public int orientation;

   /**
    * True only when clickType is 1; 0 or 2 give false.
    */
   public final boolean isVideoStyle() {
      return 1 == this.clickType;
   }

   @Override
   public final void parseJson(@Nullable JSONObject json) {
      super.parseJson(json);

      try {
         // Values set by super.parseJson take precedence: a nonzero templateType or pageType skips
         // this whole block, including the nested template parse.
         if (this.templateType == 0 && this.pageType == 0) {
            if (json != null && json.has(Base64DecryptKt.decryptBase64(new byte[]{}, 7))) {
               JSONObject typeJson = json.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 215));
               // getInt throws when its key is absent or not a number. The outer catch then ends
               // the step, so templateType may already be set while pageType, needReport and the
               // template are not.
               this.templateType = typeJson.getInt(Base64DecryptKt.decryptBase64(new byte[]{}, 89));
               this.pageType = typeJson.getInt(NativeStringDecoder.decodeString(new byte[]{}, 112));
               this.needReport = typeJson.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 208));
            }

            String templateString = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 22));
            if (!StringUtils.isNullString(templateString)) {
               try {
                  JSONObject templateJson = new JSONObject(templateString);
                  this.adTemplate = new AdTemplate();
                  this.adTemplate.parseJson(templateJson);
               } catch (JSONException e) {
                  ServiceProvider.reportSdkCaughtException(e);
               }
            }
         }

      } catch (Throwable ignored) {
      }
   }
}
