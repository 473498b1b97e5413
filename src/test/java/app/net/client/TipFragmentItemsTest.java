/*
 * Hosts TipFragment in a bare AppCompatActivity and inspects its list and header directly through
 * the fragment's binding.
 */
package app.net.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dlsj.mfwfyjl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The about page shows its four rows (the last one the version), and its header opens the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class TipFragmentItemsTest {

    @Test
    public void showsItsRowsAndOpensSettings() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup, so the activity is created with an AppCompat theme, which
        // an AppCompatActivity needs.
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        TipFragment fragment = new TipFragment();
        // commitNow adds the fragment synchronously, so its binding exists for the lines that
        // follow.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();

        RecyclerView list = fragment.binding.listView;
        // A RecyclerView creates child views only on layout. Measuring and laying out at 1000 by
        // 2000 pixels gives room for all four rows, so getChildCount counts them.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(4, list.getChildCount());
        TextView version = list.getChildAt(3).findViewById(R.id.fx4);
        assertTrue(version.getText().toString().startsWith("v"));

        // Robolectric records the started intent instead of launching it; its component must name
        // SettingsActivity.
        fragment.binding.contentLayout.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
        controller.close();
    }
}
