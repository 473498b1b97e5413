package app.ads.sdk.core.registry.modules;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/** The module that hands the app's and its activities' lifecycle to the ad core (ActivityLifecycleImpl). */
public interface AnalyticsModule {
    void init(Context context);

    void prepare();

    void onAttachBaseContext(Application application, Context base);

    void onAppCreate(Application application);

    void onActivityCreated(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityDestroyed(Activity activity);
}
