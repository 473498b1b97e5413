/*
 * Repeats the lifecycle methods of AppLifecycleHandler and adds new-intent and activity-result
 * hooks and a LoginSuccessListener setter, all declared directly rather than inherited.
 */
package app.ads.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.ads.callback.account.LoginSuccessListener;

public interface FullLifecycleHandler {
   public void init(Context context);

   public void attachApplication(Application app , Context context);

    public void registerCallbacks(Application app);

    public void onDestroy();

    public void onActivityCreated(Activity activity);

    public void onNewIntent( Intent intent);
    public void onActivityResumed(Activity activity);
    public void onActivityPaused(Activity activity);
   public void onActivityStopped(Activity activity);
    public void setLoginCallback(LoginSuccessListener callback);
    /**
     * Mirrors the Activity onActivityResult signature, adding the Activity itself as the first
     * argument.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
