/*
 * Starts the ad SDK once per process for a given app id, using a static flag as the guard. It
 * builds a BDAdConfig with two extra parameters, download dialog settings and an init listener
 * that only logs the result. The config is built against the application held by AdManager2, and
 * then init is called. After that it registers an empty WeChat config callback, discarding any
 * Throwable that call throws. Last, it switches on the SDK's device id, location, storage and app
 * list permission settings.
 */
package ads.feed.nativead;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.app.config.BaiduAdapter;
import com.m.codec.NativeStringDecoder;
import com.vimedia.social.SocialManager;
import com.vimedia.social.WxConfigCallback;

import app.crypto.strings.Base64DecryptKt;
import app.bitmap.util.AppLog2;
import ad.manager.core.AdManager2;

public class AdSdkInitializer {
   /**
    * Set before the config is built, so an exception later in initSdk still blocks every retry.
    */
   public static boolean sdkInitialized = false;

   public AdSdkInitializer() {
   }

   // Initializes the SDK only once, and only for a non-null app id
   public static void initSdk(String appSid) {
      AppLog2.info(BaiduAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[] {}, 56) + appSid);
      // A null app id leaves the flag false, so a later call with a real id still runs the setup.
      if (!sdkInitialized && appSid != null) {
         sdkInitialized = true;
         BDAdConfig config = (new BDAdConfig.Builder()).setAppsid(appSid).putExtraParam(NativeStringDecoder.decodeString(new byte[] {}, 151), NativeStringDecoder.decodeString(new byte[] {}, 248)).putExtraParam(Base64DecryptKt.decryptBase64(new byte[] {}, 194), NativeStringDecoder.decodeString(new byte[] {}, 101)).setDialogParams(new BDDialogParams.Builder().setDlDialogType(0).setDlDialogAnimStyle(1).build()).setBDAdInitListener(new BDAdConfig.BDAdInitListener() {
            @Override
            public void fail() {
               AppLog2.debug(Base64DecryptKt.decryptBase64(new byte[] {}, 49), Base64DecryptKt.decryptBase64(new byte[] {}, 158));
            }

            @Override
            public void success() {
               AppLog2.debug(NativeStringDecoder.decodeString(new byte[] {}, 158), Base64DecryptKt.decryptBase64(new byte[] {}, 14));
            }
         }).build(AdManager2.getInstance().getApplication());
         if (config != null) {
            config.init();
         }

         AppLog2.info(BaiduAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[] {}, 135));

         // Catching Throwable means a missing or failing social module cannot stop the permission
         // settings below from being applied.
         try {
            SocialManager.getInstance().registerWxConfigCallback(new WxConfigCallback() {
            });
         } catch (Throwable e) {
            AppLog2.info(BaiduAdapter.TAG, NativeStringDecoder.decodeString(new byte[] {}, 247));
         }

         // These settings are applied only on the first accepted call, after init has already run.
         MobadsPermissionSettings.setPermissionReadDeviceID(true);
         MobadsPermissionSettings.setPermissionLocation(true);
         MobadsPermissionSettings.setPermissionStorage(true);
         MobadsPermissionSettings.setPermissionAppList(true);
      }
   }
}
