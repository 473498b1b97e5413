/*
 * Drives a splash ad through the SDK's SplashInteractionListener and passes its events on to the
 * AdRequest objects held in currentAd and adListener. When an ad loads, a bidding request reports
 * the eCPM of the SplashAd cached under its ad id, or reports a failure, and then waits for a win
 * or fail callback. A non-bidding request is marked ready at once. Click, exposure, present and
 * close events go to adListener. Each close path (dismiss, skip and landing page closed) calls
 * destroyAd, which tears down the ad and its container on the main thread.
 */
package ads.feed.nativead;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.baidu.mobads.sdk.internal.Inspent;
import com.app.config.BaiduAdapter;
import com.m.codec.NativeStringDecoder;

import java.lang.ref.SoftReference;

import app.crypto.strings.Base64DecryptKt;
import app.core.lib.base.util.view.ViewUtils;
import app.bitmap.util.AppLog2;
import app.bitmap.util.MainHandler;
import ad.manager.core.AdRequest;

public class SplashAdManager extends AdBidHelper {
   public AdRequest currentAd = null;
   /**
    * Keyed by the request's ad id: onADLoaded reads an entry to get its eCPM, and onAdFailed
    * removes it.
    */
   public SparseArray<SplashAd> adCache = new SparseArray<>();
   public SplashAd splashAd;
   public AdRequest adListener;
   // Starts out null; assigned from outside once a container is attached
   public ViewGroup adContainer = (ViewGroup) new SoftReference<>(null).get();
   public SplashInteractionListener interactionListener = new SplashInteractionListener() {
      @Override
      public void onADLoaded() {
         if (SplashAdManager.this.currentAd != null) {
            AppLog2.info(BaiduAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[] {}, 136));
            SplashAdManager.this.currentAd.prepare();
            if (SplashAdManager.this.currentAd.isBidding()) {
               // Fetched before the callback is attached, so the price reported below comes from
               // the ad cached for this request.
               SplashAd ad = SplashAdManager.this.adCache.get(SplashAdManager.this.currentAd.getAdId());
               SplashAdManager.this.currentAd.setBiddingCallback(new AdRequest.BiddingCallback() {
                  @Override
                  public void onFail() {
                     // A failed bid passes the whole cache along with the request to
                     // handleBidFailure, which is inherited from AdBidHelper.
                     SplashAdManager.this.handleBidFailure(SplashAdManager.this.adCache, SplashAdManager.this.currentAd);
                  }

                  @Override
                  public void onWin() {
                     SplashAdManager.this.currentAd.onReady();
                  }
               });
               // Bid with the eCPM reported by the loaded ad, if any
               if (ad != null && !TextUtils.isEmpty(ad.getECPMLevel())) {
                  // The level string is taken as a whole number, e.g. "120" gives a reported price
                  // of 120; a non-numeric level makes parseInt throw.
                  int price = Integer.parseInt(ad.getECPMLevel());
                  Inspent.tjEvent(SplashAdManager.this.currentAd, price + "");
                  SplashAdManager.this.currentAd.reportPrice(price);
               } else {
                  // Reached when no ad is cached for this id or its eCPM level is empty, so the
                  // request reports a failure instead of a price.
                  SplashAdManager.this.currentAd.reportFailure("", Base64DecryptKt.decryptBase64(new byte[] {}, 127));
               }
            } else {
               // A non-bidding request uses its own preset price for the event and becomes ready
               // at once.
               Inspent.tjEvent(SplashAdManager.this.currentAd, SplashAdManager.this.currentAd.getPrice() + "");
               SplashAdManager.this.currentAd.onReady();
            }
         }
      }

      @Override
      public void onAdClick() {
         AppLog2.info(BaiduAdapter.TAG, NativeStringDecoder.decodeString(new byte[] {}, 93));
         if (SplashAdManager.this.adListener != null) {
            SplashAdManager.this.adListener.onClicked();
         }
      }

      @Override
      public void onAdDismissed() {
         AppLog2.info(BaiduAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[] {}, 48));
         if (SplashAdManager.this.adListener != null) {
            SplashAdManager.this.adListener.onClosed();
         }

         SplashAdManager.this.destroyAd();
      }

      @Override
      public void onAdExposed() {
         if (SplashAdManager.this.adListener != null) {
            SplashAdManager.this.adListener.onShown();
         }
      }

      @Override
      public void onAdFailed(String reason) {
         AppLog2.info(BaiduAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[] {}, 116) + reason);
         if (SplashAdManager.this.currentAd != null) {
            // Removes the cached ad for this ad id before the failure event is reported.
            SplashAdManager.this.adCache.remove(SplashAdManager.this.currentAd.getAdId());
            SplashAdManager.this.currentAd.reportEvent(Base64DecryptKt.decryptBase64(new byte[] {}, 195), Base64DecryptKt.decryptBase64(new byte[] {}, 204), NativeStringDecoder.decodeString(new byte[] {}, 163), reason);
         }
      }

      @Override
      public void onAdPresent() {
         AppLog2.info(BaiduAdapter.TAG, NativeStringDecoder.decodeString(new byte[] {}, 64));
         // Unlike the other handlers, this one calls adListener without a null check, so
         // adListener has to be set before the ad is presented.
         SplashAdManager.this.adListener.onShown();
         Inspent.tjShowEvent(SplashAdManager.this.adListener);
      }

      @Override
      public void onAdSkip() {
         AppLog2.info(BaiduAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[] {}, 32));
         if (SplashAdManager.this.adListener != null) {
            SplashAdManager.this.adListener.onClosed();
         }

         SplashAdManager.this.destroyAd();
      }

      @Override
      public void onLpClosed() {
         AppLog2.info(BaiduAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[] {}, 60));
         if (SplashAdManager.this.adListener != null) {
            SplashAdManager.this.adListener.onClosed();
         }

         SplashAdManager.this.destroyAd();
      }

      @Override
      public void onAdCacheFailed() {
         AppLog2.info(BaiduAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[] {}, 133));
      }

      @Override
      public void onAdCacheSuccess() {
         AppLog2.info(BaiduAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[] {}, 79));
      }
   };

   public SplashAdManager() {
   }

   /**
    * Posted to the main thread because it changes views. While adContainer is null, nothing is
    * done, and splashAd is left undestroyed too.
    */
   public void destroyAd() {
      MainHandler.postToMain(new Runnable() {
         @Override
         public void run() {
            if (SplashAdManager.this.adContainer != null) {
               if (SplashAdManager.this.splashAd != null) {
                  SplashAdManager.this.splashAd.destroy();
                  // Clearing the field means a second close event skips destroy on an ad that is
                  // already gone.
                  SplashAdManager.this.splashAd = null;
               }

               ViewUtils.removeFromParent(SplashAdManager.this.adContainer);
            }
         }
      });
   }
}
