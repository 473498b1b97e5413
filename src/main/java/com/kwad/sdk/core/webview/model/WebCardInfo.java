/*
 * Extends the base JSON parsing with one extra step: it reads a string field, parses that string
 * as a JSON object of its own and builds an AdTemplate from it. A nested string that fails to
 * parse is reported, and no template is created. Any other throwable is swallowed, so this method
 * never throws to its caller.
 */
package com.kwad.sdk.core.webview.model;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.StringUtils;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONException;
import org.json.JSONObject;

@KsJson
public final class WebCardInfo extends BaseJsonModel {
   public AdTemplate adTemplate;
   public String pageUrl;
   public String extra;
   public String webUrl;

   @Override
   public final void parseJson(@Nullable JSONObject json) {
      super.parseJson(json);

      try {
         String templateString = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 7));
         // A null or empty string skips the step, leaving adTemplate as the base parse left it.
         if (!StringUtils.isNullString(templateString)) {
            try {
               JSONObject templateJson = new JSONObject(templateString);
               this.adTemplate = new AdTemplate();
               this.adTemplate.parseJson(templateJson);
            } catch (JSONException e) {
               ServiceProvider.reportSdkCaughtException(e);
            }
         }

      } catch (Throwable ignored) {
      }
   }
}
