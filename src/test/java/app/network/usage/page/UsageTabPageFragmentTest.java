/*
 * Opens HomeActivity, selects the second tab of its TabLayout, and checks the page that the route
 * table shows. That page must be a resumed PageFragment whose binding has the frame that holds the
 * child page. Usage access is set to MODE_DEFAULT before the activity starts, so the page's
 * network stats path is not taken.
 */
package app.network.usage.page;

import static com.ads.HomeViews.find;
import static com.ads.HomeViews.findPage;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ads.HomeActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UsageTabPageFragmentTest {

    @Test
    public void theUsageTabShowsItsPageThroughTheRouteTable() {
        Application app = RuntimeEnvironment.getApplication();
        // as on a device: usage access is not granted, so the usage page queries no network stats
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // Lets posted startup work finish so the tab strip and its tabs exist before the lookup.
        ShadowLooper.idleMainLooper();
        TabLayout strip = find(home.getWindow().getDecorView(), TabLayout.class);
        // Tab index 1 is the usage tab here. Selecting it commits its page, so the looper is idled
        // again before the search.
        strip.getTabAt(1).select();
        ShadowLooper.idleMainLooper();

        PageFragment page = findPage(home.getSupportFragmentManager(), PageFragment.class);
        assertNotNull("the usage tab opens its route's PageFragment", page);
        // isResumed shows the page went through the fragment lifecycle rather than only being
        // added to the manager.
        assertTrue(page.isResumed());
        assertNotNull("its layout is bound with the frame for the child page", page.binding.frame);
        controller.close(); // ends the Wi-Fi home's loading, which would otherwise outlive the test
    }
}
