/*
 * Hosts SettingsFragment in an AppCompat activity, checks that its list shows three rows, and
 * checks that clicking its switch flips the third key held in FlagStore.
 */
package app.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dlsj.mfwfyjl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.quota.timer.FlagStore;

/** The diagnostic page shows its three rows, and its switch stores the flag. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentFlagRowsTest {

    @Test
    public void showsRowsAndStoresTheFlag() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup, because creating an AppCompatActivity requires an
        // AppCompat theme.
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        SettingsFragment fragment = SettingsFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling lets posted work fill the list before its count is read.
        ShadowLooper.idleMainLooper();

        RecyclerView list = fragment.binding.recyclerView;
        assertEquals(3, list.getAdapter().getItemCount());
        // The stored value is read first, so the test holds whichever value FlagStore starts with:
        // one click must invert it.
        boolean before = FlagStore.INSTANCE.getKeyThree();
        fragment.binding.switchView.performClick();
        assertEquals(!before, FlagStore.INSTANCE.getKeyThree());
        // Closing the controller ends the activity, so its lifecycle does not run on into other
        // tests.
        controller.close();
    }
}
