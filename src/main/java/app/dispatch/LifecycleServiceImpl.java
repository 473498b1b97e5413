/*
 * Forwards application and activity lifecycle events to the shared SdkDispatcher instance and
 * keeps no state of its own. Each method fetches that instance and calls the matching dispatcher
 * method, so events reach it in whatever order the caller sends them.
 */
package app.dispatch;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import app.ads.sdk.ActivityLifecycleHandler;

@ServiceImpl
public class LifecycleServiceImpl implements ActivityLifecycleHandler {

    @Override
    public void registerCallbacks(Application app) {
        // Despite the method name, nothing is registered here; the call only hands the application
        // to the dispatcher's onCreate handling.
        SdkDispatcher.getInstance().applicationOnCreate(app);
    }

    @Override
    public void attachApplication(Application app, Context baseContext) {
        // Both arguments pass through unchanged.
        SdkDispatcher.getInstance().applicationAttachBaseContext(app, baseContext);
    }

    @Override
    public void init(Context context) {
        // The context argument is dropped, because the dispatcher's init takes none.
        SdkDispatcher.getInstance().init();
    }

    // Only touches the dispatcher so that its instance gets created.
    @Override
    public void prepare() {
        SdkDispatcher.getInstance();
    }

    @Override
    public void onActivityCreated(Activity act) {
        SdkDispatcher.getInstance().activityOnCreate(act);
    }

    @Override
    public void onActivityResumed(Activity act) {
        SdkDispatcher.getInstance().activityOnResume(act);
    }

    @Override
    public void onActivityDestroyed(Activity act) {
        SdkDispatcher.getInstance().activityOnDestroy(act);
    }

    @Override
    public void onActivityPaused(Activity act) {
        SdkDispatcher.getInstance().activityOnPause(act);
    }
}
