/*
 * Downloads a URL into a stream through an AdHttpProxy that is chosen once and shared across the
 * process, and reports failure through a DownloadResult instead of throwing. The first call to
 * download checks whether the ConfigService is present and enabled. It then picks the factory
 * proxy or a DefaultHttpProxy and stores it in httpProxy, and every later call reuses that stored
 * proxy.
 */
package com.kwad.sdk.core.network.http;

import com.kwad.framework.config.FrameworkConfig;
import com.kwad.sdk.ProxyFactory;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.network.proxy.CustomHttpProxy;
import com.kwad.sdk.core.network.proxy.DefaultHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.m.codec.NativeStringDecoder;

import java.io.OutputStream;

import app.crypto.strings.Base64DecryptKt;
import app.crypto.util.core.StringBuilderHelper;
import app.support.util.core.log.format.Logger2;

public final class AdHttpDownloader {
   /**
    * Set on the first download call and never cleared, so the choice made then holds for the life
    * of the class even if the config service later changes state.
    */
   private static AdHttpProxy httpProxy;

   /**
    * Treats a missing ConfigService as disabled, so downloads fall back to DefaultHttpProxy when
    * no service is registered.
    */
   private static boolean isServiceEnabled() {
      ConfigService service = ServiceProvider.get(ConfigService.class);
      return service != null ? service.isEnabled() : false;
   }

   public static boolean download(String url, OutputStream outputStream, AdHttpDownloader.DownloadResult result, long maxSize, boolean rangeResume, AdHttpResponseListener listener) {
      boolean serviceEnabled = isServiceEnabled();
      AdHttpProxy proxy = httpProxy;
      if (proxy == null) {
         String label = NativeStringDecoder.decodeString(new byte[]{}, 167);
         StringBuilderHelper.appendFlag(new StringBuilder(Base64DecryptKt.decryptBase64(new byte[]{}, 182)), serviceEnabled, label);
         if (serviceEnabled) {
            proxy = ProxyFactory.getHttpProxy();
         } else {
            proxy = new DefaultHttpProxy();
         }

         httpProxy = proxy;
      }

      if (FrameworkConfig.isDebug) {
         String tag;
         String message;
         if (proxy instanceof CustomHttpProxy) {
            tag = Base64DecryptKt.decryptBase64(new byte[]{}, 207);
            message = Base64DecryptKt.decryptBase64(new byte[]{}, 31);
         } else {
            tag = NativeStringDecoder.decodeString(new byte[]{}, 57);
            message = Base64DecryptKt.decryptBase64(new byte[]{}, 193);
         }

         Log2.debug(tag, message);
      }

      try {
         Log2.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 214), (new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 5))).append(maxSize).append(Base64DecryptKt.decryptBase64(new byte[]{}, 211)).append(url).toString());
         proxy.downloadUrlToStream(url, outputStream, maxSize, rangeResume, listener);
         return true;
      } catch (Exception e) {
         Log2.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 151), Logger2.stackTraceOf(e));
         result.msg = e.getMessage();
         return false;
      }
   }

   public static final class DownloadResult {
      public String msg;
   }
}
