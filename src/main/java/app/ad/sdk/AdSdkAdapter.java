/*
 * Forwards application and activity lifecycle events from the module's AdSdkCallback interface to
 * the AdSdk singleton, so the host app drives the ad library without referring to it directly.
 * Each callback fetches AdSdk.getInstance() and calls the matching lifecycle method, except
 * onActivityStop, which is accepted but not forwarded.
 */
package app.ad.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.adsdk.AdSdk;
import com.razerdp.annotations.modules.ServiceImpl;

import app.module.sdk.AdSdkCallback;

@ServiceImpl
public class AdSdkAdapter implements AdSdkCallback {


    @Override
    public void attachBaseContext(Application application, Context context) {
        AdSdk.getInstance().applicationAttachBaseContext(application);
    }

    @Override
    public void init(Context context) {
        AdSdk.getInstance().init();
    }

    @Override
    public void preload() {
        // Only obtains the singleton, so the library object is built here, ahead of init, rather
        // than on its first real use.
        AdSdk.getInstance();
    }


    @Override
    public void onActivityCreate(Activity activity) {
        AdSdk.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onApplicationCreate(Application application) {
        AdSdk.getInstance().applicationOnCreate(application);
    }

    @Override
    public void onActivityResume(Activity activity) {
        AdSdk.getInstance().activityOnResume(activity);

    }

    @Override
    public void onActivityPause(Activity activity) {
        AdSdk.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityStop(Activity activity) {

    }
}
