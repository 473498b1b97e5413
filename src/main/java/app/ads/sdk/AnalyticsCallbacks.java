package app.ads.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.HashMap;

/**
 * The analytics module of the ad SDK's module table (ComponentHolder.analytics; AnalyticsServiceImpl):
 * the app's and its activities' lifecycle and the events it is handed.
 */
public interface AnalyticsCallbacks {
    void warmUp();

    void applicationAttachBaseContext(Application application, Context base);

    void applicationOnCreate(Application application);

    void init(Context context);

    void activityOnCreate(Activity activity);

    void activityOnResume(Activity activity);

    void activityOnPause(Activity activity);

    void activityOnDestroy(Activity activity);

    void event(Context context, String id, HashMap<String, String> attributes);

    void realTimeUpload(String key, HashMap<String, Object> attributes);

    void crashUpload(String key, HashMap<String, Object> attributes);
}
