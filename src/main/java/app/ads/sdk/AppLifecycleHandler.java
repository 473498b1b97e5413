/*
 * Declares the same lifecycle methods as ActivityLifecycleHandler, one for one: Context init,
 * Application attach and callback registration, teardown, and per-Activity create, resume, pause
 * and stop.
 */
package app.ads.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public interface AppLifecycleHandler {
    void init(Context context);
   public void attachApplication(Application app , Context context);

   public void registerCallbacks(Application app);

   public void onDestroy();

   public void onActivityCreated(Activity activity);
   public void onActivityResumed(Activity activity);
   public void onActivityPaused(Activity activity);
   public void onActivityStopped(Activity activity);
}
