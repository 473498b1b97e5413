/*
 * Hosts MenuFragment in an AppCompatActivity through showMenu, which sets an AppCompat theme
 * before setup, adds the fragment to the content view and idles the looper. The tap test lays out
 * the RecyclerView by hand so that its first row exists as a view, then taps it. The other test
 * detaches and reattaches the fragment to rebuild its view, then compares adapter counts.
 */
package app.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dlsj.mfwfyjl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The menu's version row opens the hidden panel's dialog on the eighth quick tap, not before; a new view lists each item once. */
@RunWith(RobolectricTestRunner.class)
public class MenuFragmentRapidTapTest {

    @Test
    public void versionRowOpensADialogOnTheEighthTap() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        MenuFragment fragment = showMenu(controller);

        RecyclerView list = fragment.binding.recyclerView;
        // Measuring and laying out at 1000 by 2000 makes the list bind its rows, so that
        // getChildAt(0) returns a view.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Child 0 is the first row on screen, which this test treats as the version row.
        View versionRow = list.getChildAt(0);
        // Seven quick taps, one short of the threshold, must open no dialog even after pending
        // work runs.
        for (int i = 0; i < 7; i++) versionRow.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(ShadowDialog.getLatestDialog());

        versionRow.performClick();
        ShadowLooper.idleMainLooper();
        // No dialog after seven taps and one after the eighth pins the threshold at exactly eight.
        assertNotNull(ShadowDialog.getLatestDialog());
        controller.close();
    }

    @Test
    public void recreatedViewListsEachItemOnce() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        MenuFragment fragment = showMenu(controller);
        int items = fragment.binding.recyclerView.getAdapter().getItemCount();

        // Detaching and then attaching destroys and recreates the view while keeping the same
        // fragment instance, so the count must stay equal instead of growing with each recreation.
        fragment.getParentFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.getParentFragmentManager().beginTransaction().attach(fragment).commitNow();
        ShadowLooper.idleMainLooper();
        assertEquals(items, fragment.binding.recyclerView.getAdapter().getItemCount());
        controller.close();
    }

    private static MenuFragment showMenu(ActivityController<AppCompatActivity> controller) {
        // The theme is set before setup creates the window, because AppCompat views need an
        // AppCompat theme.
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        MenuFragment fragment = new MenuFragment();
        controller.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }
}
