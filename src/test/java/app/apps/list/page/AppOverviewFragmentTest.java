/*
 * Checks that AppOverviewFragment keeps the same number of registered network callbacks when it is
 * detached and reattached, which destroys and rebuilds its view. Usage access is left at its
 * default, so the page runs without usage figures. Equal counts mean the rebuilt view neither lost
 * its registration nor stacked a second one on the old.
 */
package app.apps.list.page;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Process;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppOverviewFragmentTest {

    @Test
    public void aRebuiltViewStillListensToTheNetwork() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        // usage access not granted, so the page shows no figures
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentManager fragments = controller.get().getSupportFragmentManager();
        AppOverviewFragment overview = new AppOverviewFragment();
        fragments.beginTransaction().add(android.R.id.content, overview).commitNow();
        // The baseline is taken after the first view is created, so it already includes that
        // view's callbacks.
        int listening = shadowOf(network).getNetworkCallbacks().size();
        // Detach destroys the fragment's view but keeps the fragment. Attach then creates a new
        // view on the same instance.
        fragments.beginTransaction().detach(overview).commitNow();
        fragments.beginTransaction().attach(overview).commitNow();
        // Idling runs any registration posted to the main thread before the count is taken.
        ShadowLooper.idleMainLooper();

        assertEquals(listening, shadowOf(network).getNetworkCallbacks().size());
        // close runs the activity through to destruction so its registrations do not reach other
        // tests.
        controller.close();
    }
}
