/*
 * Holds the top and bottom splash layouts and stores the most recently built instance in a static
 * field. clearLayout detaches only the top layout from its parent, and does so on the main thread.
 */
package ads.feed.nativead;

import android.widget.RelativeLayout;

import app.core.lib.base.util.view.ViewUtils;
import app.bitmap.util.MainHandler;

public class SplashContainer {
   public static SplashContainer instance;
   public RelativeLayout topLayout;
   public RelativeLayout bottomLayout;

   public SplashContainer() {
      // Each new instance replaces the previous one in the static field.
      instance = this;
   }

   public void clearLayout() {
      MainHandler.postToMain(new Runnable() {
         @Override
         public void run() {
            if (SplashContainer.this.topLayout != null) {
               ViewUtils.removeFromParent(SplashContainer.this.topLayout);
            }
         }
      });
   }
}
