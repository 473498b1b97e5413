/*
 * Declares what a provider of app and device details offers: identifiers, version and build data,
 * channel, names, a mutable login-status holder and an observable network state. It also has hooks
 * to start with a Context, set a token or mode, track, bind and unbind activities, reset and
 * release. AppInfoHelper gives static shortcuts that call straight through to the provider passed
 * in.
 */
package app.info;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public interface AppInfoProvider {
    void init(Context context);

    String getDeviceId();

    String getUuid();

    String getAppVersion();

    int getVersionCode();

    String getChannel();

    String getOaid();

    MutableLiveData<Boolean> getLoginStatus();

    LiveData<Boolean> observeNetworkState();

    String getProcessName();

    void setUserToken(String token);

    void trackActivity(Activity activity);

    void bindActivity(Activity activity);

    void unbindActivity(Activity activity);

    String getAppName();

    String getPackageName();

    String getImei();

    String getMacAddress();

    String getDeviceModel();

    String getAppId();

    String getAppKey();

    int getBuildNumber();

    String getVersionName();

    String findValue(String key);

    void setMode(int mode);

    void reset();

    void release();

    /**
     * Each helper calls the given provider directly, so passing null throws a
     * NullPointerException.
     */
    final class AppInfoHelper {
        public static String getVersionName(AppInfoProvider provider) {
            return provider.getVersionName();
        }

        /** The device model and the app's version name, as one line. */
        public static String buildInfo(AppInfoProvider provider) {
            // A null model or version appears as the text "null"; a model "X" with version "1.2"
            // gives "X 1.2".
            return provider.getDeviceModel() + " " + provider.getVersionName();
        }
    }
}
