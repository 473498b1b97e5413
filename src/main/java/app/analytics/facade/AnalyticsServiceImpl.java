/*
 * Implements the AnalyticsCallbacks service by forwarding each call, with the same arguments, to
 * the AnalyticsManager singleton, so every caller shares one listener list and one event queue.
 * Only the manager methods named by the interface are reachable this way, and events with a map
 * take the manager's queued path.
 */
package app.analytics.facade;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import java.util.HashMap;

import app.ads.sdk.AnalyticsCallbacks;

@ServiceImpl
public class AnalyticsServiceImpl implements AnalyticsCallbacks {

    @Override
    public void activityOnDestroy(Activity activity) {
        AnalyticsManager.getInstance().activityOnDestroy(activity);
    }

    @Override
    public void event(Context context, String id, HashMap<String, String> attributes){
        AnalyticsManager.getInstance().event(context, id, attributes);
    }

    @Override
    public void init(Context context){
        AnalyticsManager.getInstance().init(context);
    }

    /**
     * Building the singleton also creates its dispatch thread, but the thread is not started until
     * init.
     */
    @Override
    public void warmUp(){
        // creates the singleton instance
        AnalyticsManager.getInstance();
    }

    @Override
    public void realTimeUpload(String key, HashMap<String, Object> attributes){
        AnalyticsManager.getInstance().realTimeUpload(key, attributes);
    }

    /**
     * This should come before init, because this call is what registers the bridge modules that
     * init then initialises.
     */
    @Override
    public void applicationAttachBaseContext(Application application, Context base){
        AnalyticsManager.getInstance().applicationAttachBaseContext(application, base);
    }

    @Override
    public void applicationOnCreate(Application application){
        AnalyticsManager.getInstance().applicationOnCreate(application);
    }

    @Override
    public void activityOnCreate(Activity activity){
        AnalyticsManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void activityOnPause(Activity activity){
        AnalyticsManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void crashUpload(String key, HashMap<String, Object> attributes){
        AnalyticsManager.getInstance().crashUpload(key, attributes);
    }

    @Override
    public void activityOnResume(Activity activity){
        AnalyticsManager.getInstance().activityOnResume(activity);
    }

}
