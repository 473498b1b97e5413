/*
 * Starts the full HomeActivity, selects the tab at index 2 of the first TabLayout found in its
 * view tree, and checks that the page it opens is a resumed HostFragment whose binding holds a
 * container frame. The search helper finds the tab bar by type rather than by id.
 */
package app.binding.mapper2;

import static com.ads.HomeViews.findPage;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeTabHostFragmentTest {

    @Test
    public void theFragmentTabOpensHostFragmentThroughTheRouteTable() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // Running the main looper's pending tasks after setup and again after the selection lets
        // posted fragment work finish before the page is looked up.
        ShadowLooper.idleMainLooper();
        // Index 2 is the third tab. If find returns null because no TabLayout exists, this line
        // fails with a NullPointerException.
        find(home.getWindow().getDecorView()).getTabAt(2).select();
        ShadowLooper.idleMainLooper();

        HostFragment page = findPage(home.getSupportFragmentManager(), HostFragment.class);
        assertNotNull("the tab opens its route's HostFragment", page);
        assertTrue(page.isResumed());
        assertNotNull("its layout is bound with the container frame", page.binding.containerFrame);
        controller.close(); // ends the Wi-Fi home's loading, which would otherwise outlive the test
    }

    /**
     * Depth-first search in child order. It returns the view itself when that view is a TabLayout,
     * otherwise the first match found among its children, or null for leaves and for subtrees
     * without one.
     */
    private static TabLayout find(View view) {
        if (view instanceof TabLayout) {
            return (TabLayout) view;
        }
        // The instanceof test in the loop condition ends the loop at once for a non-group view, so
        // the casts only ever run on ViewGroups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TabLayout found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
