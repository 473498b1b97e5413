/*
 * Registered as a service implementation of AnalyticsModule, it passes each app and activity
 * lifecycle callback one-to-one to the AdManager singleton. No callback adds logic of its own.
 */
package app.core.share.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import app.ads.sdk.core.registry.modules.AnalyticsModule;
import ad.manager.core.AdManager;

@ServiceImpl
public class ActivityLifecycleImpl implements AnalyticsModule {

    @Override
    public void onActivityDestroyed(Activity activity) {
        AdManager.getInstance().activityOnDestroy(activity);
    }

    @Override
    public void init(Context context) {
        AdManager.getInstance().init();
    }

    @Override
    public void prepare() {
        // The result is discarded; only the getInstance call itself is wanted here.
        AdManager.getInstance();
    }

    @Override
    public void onAttachBaseContext(Application application, Context base) {
        // Android calls attachBaseContext before the Application's onCreate, so this forward comes
        // before applicationOnCreate.
        AdManager.getInstance().applicationAttachBaseContext(application, base);
    }

    @Override
    public void onAppCreate(Application application) {
        AdManager.getInstance().applicationOnCreate(application);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        AdManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AdManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AdManager.getInstance().activityOnResume(activity);
    }
}
