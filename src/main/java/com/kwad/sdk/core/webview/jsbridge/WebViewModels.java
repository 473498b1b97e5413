/*
 * Answers a bridge call with a snapshot of app, device and screen details. handleJsCall ignores
 * its argument and replies with a freshly built AdWebViewInfo. createDefault fills the snapshot
 * from the switch service, stored preferences, a client-id component, a cached device-info helper,
 * device-id utilities and screen utilities. It fetches one context from the switch service and
 * passes it to each helper that takes one. Fields it never sets, such as country, dpi or
 * orientation, keep their Java defaults. The handler holds no state, so onDestroy has nothing to
 * do.
 */
package com.kwad.sdk.core.webview.jsbridge;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.components.ClientIdComponent;
import com.kwad.sdk.components.ComponentManager;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.SwitchService;
import com.kwad.sdk.utils.AppUtils;
import com.kwad.sdk.utils.DeviceIdUtils;
import com.kwad.sdk.utils.InstalledAppCache;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.SpUtils;
import com.kwad.sdk.ui.screen.FullScreenUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

public final class WebViewModels implements WebViewHandler {
   @Override
   public final void handleJsCall(String data, @NonNull WebViewCallback callback) {
      // A new snapshot is built for every call; this handler reuses nothing between calls.
      callback.onSuccess(WebViewModels.AdWebViewInfo.createDefault());
   }

   @Override
   @NonNull
   public final String getKey() {
      return Base64DecryptKt.decryptBase64(new byte[]{}, 105);
   }

   @Override
   public final void onDestroy() {
   }

   @KsJson
   public static final class AdWebViewInfo extends BaseJsonModel {
      public int sdkVersionCode;
      public int osApiLevel;
      public int sdkType;
      public int statusBarHeight;
      public int bottomBarHeight;
      public String sdkVersionName;
      public String packageName;
      public String appId;
      public String userAgent;
      public String appName;
      public String brand;
      public String model;
      public String romVersion;
      public String osVersion;
      public String sessionId;
      public String clientId;
      public String extraInfo;
      public String networkType;
      public String language;
      public String locale;
      public String deviceId;
      public String wifiMac;
      public String oaid;
      public String imei;
      public String androidId;
      public String appVersion;
      public String apiVersion;
      public boolean isDebugMode;
      public int screenWidth;
      public int screenHeight;
      public int apiVersionCode;
      public int platform;
      public String country;
      public String manufacturer;
      public String iconUrl;
      public String ipAddress;
      public boolean isDarkMode;
      public int installType;
      public String description;
      public String title;
      public int density;
      public String timezone;
      public String subtitle;
      public int osType;
      public int dpi;
      public String appKey;
      public int orientation;
      public int ratio;

      public static AdWebViewInfo createDefault() {
         WebViewModels.AdWebViewInfo info = new WebViewModels.AdWebViewInfo();
         info.sdkVersionName = Base64DecryptKt.decryptBase64(new byte[]{}, 245);
         // A literal set independently of sdkVersionName above; changing one does not change the
         // other.
         info.sdkVersionCode = 3037200;
         info.packageName = NativeStringDecoder.decodeString(new byte[]{}, 113);
         info.userAgent = Base64DecryptKt.decryptBase64(new byte[]{}, 82);
         info.apiVersion = ServiceProvider.get(SwitchService.class).getApiVersion();
         info.apiVersionCode = ServiceProvider.get(SwitchService.class).getApiVersionCode();
         // sdkType here and platform below are fixed at 1 for every snapshot.
         info.sdkType = 1;
         // The switch service is looked up again for each value rather than kept in a local
         // variable.
         Context context = ServiceProvider.get(SwitchService.class).getContext();
         info.appVersion = AppUtils.getAppVersion(context);
         info.appName = ServiceProvider.get(SwitchService.class).getAppName();
         info.appId = ServiceProvider.get(SwitchService.class).getAppId();
         // Set to an empty string rather than left null, unlike the other string fields that
         // createDefault never assigns.
         info.extraInfo = "";
         info.sessionId = SpUtils.getSessionId();
         // The component lookup may yield null; clientId then stays null instead of the build
         // failing.
         ClientIdComponent clientIdComponent = ComponentManager.get(ClientIdComponent.class);
         if (clientIdComponent != null) {
            info.clientId = clientIdComponent.getClientId();
         }

         // The numeric network type is stored as its decimal string, so 4 becomes "4".
         info.networkType = String.valueOf(NetworkUtils.getNetworkType(context));
         info.brand = InstalledAppCache.getBrand();
         info.model = InstalledAppCache.getModel();
         info.romVersion = InstalledAppCache.getRomVersion();
         info.platform = 1;
         info.osVersion = InstalledAppCache.getOsVersion();
         info.osApiLevel = InstalledAppCache.getOsApiLevel();
         info.language = InstalledAppCache.getLanguage();
         info.locale = InstalledAppCache.getLocale();
         info.isDebugMode = ServiceProvider.get(SwitchService.class).isDebug();
         info.deviceId = DeviceIdUtils.getDeviceId();
         info.screenWidth = InstalledAppCache.getScreenWidth(context);
         info.screenHeight = InstalledAppCache.getScreenHeight(context);
         info.wifiMac = DeviceIdUtils.getWifiMac(context);
         info.oaid = DeviceIdUtils.getOaid();
         info.imei = DeviceIdUtils.getImei(context);
         info.androidId = DeviceIdUtils.getAndroidId(context);
         info.statusBarHeight = FullScreenUtils.getStatusBarHeight(context);
         // Not measured from the screen: a fixed 50 dp value converted to pixels by dpToPx with
         // this context.
         info.bottomBarHeight = FullScreenUtils.dpToPx(context, 50.0F);
         return info;
      }
   }
}
