/*
 * Drives WidgetLaunchActivity through its launch flow under Robolectric, advancing the main
 * looper's fake clock instead of really waiting. Each test starts from the package's launcher
 * intent. It then steps the looper and inspects the showing consent dialog, the fragments around
 * the splash step and the next activity the application started. Setup before each test writes a
 * zero countdown into AppHolder's default preferences. The tests cover accepted consent, consent
 * refused twice, and a launch whose start extra skips consent.
 */
package com.renmelix.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dlsj.mfwfyjl.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ads.splash.SplashAdFragment;
import app.crypto.strings.Base64DecryptKt;
import app.launch.loading.LoadingFragment;
import app.startup.monitor.AppHolder;

@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {
    private Application app;

    @Before
    public void startApp() {
        app = RuntimeEnvironment.getApplication();
        // The countdown's length, a start-up setting: none, so that the test does not wait for it. The
        // settings are the default preferences of the app the process started with (AppHolder's).
        PreferenceManager.getDefaultSharedPreferences(AppHolder.getAppContext()).edit()
                .putString(Base64DecryptKt.decryptBase64(new byte[]{}, 188), "0").commit();
    }

    /**
     * Runs the activity through create, start and resume with the given intent. It then runs every
     * task already due on the main looper, so start-up work posted during those callbacks is done
     * before the test looks.
     */
    private ActivityController<WidgetLaunchActivity> launch(Intent intent) {
        ActivityController<WidgetLaunchActivity> controller = Robolectric.buildActivity(WidgetLaunchActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * The launcher entry of this package. The asserts fail the test early if there is none or if
     * it names a class other than WidgetLaunchActivity.
     */
    private Intent launcherIntent() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(intent);
        assertEquals(WidgetLaunchActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Advances the fake clock in 100 ms steps, running the tasks due at each step; for example, 6
     * seconds is 60 steps.
     */
    private void waitSeconds(long seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Returns the first fragment that is a DialogFragment with a dialog currently showing, or
     * null. A dialog fragment that is still attached but whose dialog is hidden or gone is
     * skipped.
     */
    private static DialogFragment consentDialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    /**
     * Clicks the view with this id inside the dialog's window. The assert turns a layout without
     * that view into a plain test failure rather than a NullPointerException.
     */
    private static void click(DialogFragment dialog, int id) {
        View button = dialog.getDialog().findViewById(id);
        assertNotNull(button);
        button.performClick();
    }

    @Test
    public void launcherShowsTheLoadingScreenAndAcceptedConsentReachesHome() {
        WidgetLaunchActivity activity = launch(launcherIntent()).get();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Straight after launch, the content container must hold the loading fragment with its
        // progress bar inflated.
        assertTrue(shown instanceof LoadingFragment);
        assertNotNull(shown.getView().findViewById(R.id.progress_bar));

        // Six seconds of fake time must bring up the first-run consent dialog, and no activity may
        // have been started before consent is given.
        waitSeconds(6);
        DialogFragment dialog = consentDialog(activity);
        assertNotNull("the first-run consent dialog shows", dialog);
        assertNull(shadowOf(app).getNextStartedActivity());

        // Snapshots every fragment in the manager at the moment the splash fragment's view is
        // created, to show what was attached alongside it.
        List<Fragment> shownWithSplash = new ArrayList<>();
        // The false argument registers for this activity's own fragments only, not for nested
        // child fragments.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                if (f instanceof SplashAdFragment) shownWithSplash.addAll(fm.getFragments());
            }
        }, false);
        // Accepts consent, then allows 30 seconds for the splash step and the hand-off to the home
        // screen.
        click(dialog, R.id.confirm_button);
        waitSeconds(30);

        // the splash step showed its page over the loading page, which stayed, and the flow went on
        assertTrue(shownWithSplash.stream().anyMatch(SplashAdFragment.class::isInstance));
        assertTrue(shownWithSplash.stream().anyMatch(LoadingFragment.class::isInstance));
        // getNextStartedActivity pops the oldest recorded start, so the home screen must be the
        // first activity launched after the earlier null check.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the launch flow opens the home screen", started);
        assertEquals("com.ads.HomeActivity", started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rejectedConsentIsAskedAgainThenEndsTheLaunchWithoutHome() {
        WidgetLaunchActivity activity = launch(launcherIntent()).get();
        waitSeconds(6);
        // First refusal. Two seconds later a second consent dialog is expected.
        click(consentDialog(activity), R.id.close_button);
        waitSeconds(2);
        DialogFragment again = consentDialog(activity);
        assertNotNull("a refusal asks once more", again);
        click(again, R.id.close_button);
        // After the second refusal, the remaining time must leave no dialog showing, the launch
        // activity finishing and no activity started.
        waitSeconds(30);

        assertNull(consentDialog(activity));
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aLaunchWithTheStartValueSkipsTheConsentAndPermissionSteps() {
        // Adds the extra named by decryptBase64 for index 119, with the value "widget". With it,
        // the flow must reach home and no consent dialog may show.
        Intent intent = launcherIntent().putExtra(Base64DecryptKt.decryptBase64(new byte[]{}, 119), "widget");
        WidgetLaunchActivity activity = launch(intent).get();
        waitSeconds(40);

        assertNull(consentDialog(activity));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.ads.HomeActivity", started.getComponent().getClassName());
    }
}
