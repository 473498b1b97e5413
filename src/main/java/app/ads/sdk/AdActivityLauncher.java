/*
 * Declares launchers that open landing, offerwall and reward-info screens from an Activity, and an
 * in-app browser from a plain Context.
 */
package app.ads.sdk;

import android.app.Activity;
import android.content.Context;

public interface AdActivityLauncher {
    void startLandingActivity(Activity activity, String targetUrl);

    void startOfferwallActivity(Activity activity, String offerwallUrl);

    void startRewardInfoDialog(Activity activity, String rewardMessage, String followUpUrl);

    void launchInAppBrowser(Context appContext, String tabUrl, String toolbarColor, String packageName);
}
