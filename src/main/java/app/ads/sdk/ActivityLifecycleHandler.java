/*
 * Declares Android lifecycle hooks: init with a Context, attach to the Application, register
 * callbacks, tear down, and per-Activity create, resume, pause and stop.
 */
package app.ads.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public interface ActivityLifecycleHandler {
    void init(Context context);
    void attachApplication(Application app , Context context);

    void registerCallbacks(Application app);

    void onDestroy();

    void onActivityCreated(Activity activity);
    void onActivityResumed(Activity activity);
    void onActivityPaused(Activity activity);
    void onActivityStopped(Activity activity);
}
