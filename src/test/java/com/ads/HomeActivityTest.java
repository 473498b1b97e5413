/*
 * Robolectric tests of HomeActivity's home screen. After setup and a main-looper idle, the
 * fragment in the content container must be a TabFragment whose view holds a TabPagerLayout. The
 * expected tab titles come from four BaseItem entries built directly, and they are compared in
 * order with the TabLayout strip inside the pager. The second test checks that refreshing the tabs
 * keeps their count. Each test destroys its activity at the end.
 */
package com.ads;

import static com.ads.HomeViews.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fennotix.tabs.TabPagerLayout;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.binding.mapper2.FragmentTabService;
import app.binding3.PromoTabEntry;
import app.fragment.factory.TabFragment;
import app.network.usage.page.PageService;
import app.tabs.registry.item.BaseItem;
import app.ui.service.HomeTabService;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void homeShowsTheTabFragmentWithTheRegistrysTabs() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // Idling lets posted work, such as the fragment commit and the tab setup, run before the
        // lookups.
        ShadowLooper.idleMainLooper();
        Fragment shown = controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(shown instanceof TabFragment);

        TabPagerLayout pager = find(shown.getView(), TabPagerLayout.class);
        assertNotNull("the tab fragment's view holds the tab pager", pager);
        List<String> expected = new ArrayList<>();
        // Titles come from fresh instances in the order the strip must show them, so a strip with
        // the tabs reordered, missing or added fails the list equality.
        for (BaseItem tab : Arrays.asList(new HomeTabService(), new PageService(), new FragmentTabService(), new PromoTabEntry())) {
            expected.add(tab.getTitle());
        }
        TabLayout strip = find(pager, TabLayout.class);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < strip.getTabCount(); i++) {
            titles.add(String.valueOf(strip.getTabAt(i).getText()));
        }
        assertEquals(expected, titles);
        // The first tab also carries a custom view whose TextView must show the same title as the
        // tab's own text.
        assertEquals(expected.get(0), String.valueOf(find(strip.getTabAt(0).getCustomView(), TextView.class).getText()));
        // The pager's current tab must start at the first entry.
        assertEquals(expected.get(0), pager.getCurrentTab().getName());

        controller.pause().stop().destroy();
    }

    @Test
    public void theTabsRefreshAgainOnTheShownScreen() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        ShadowLooper.idleMainLooper();
        Fragment shown = controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        TabPagerLayout pager = find(shown.getView(), TabPagerLayout.class);
        TabLayout strip = find(pager, TabLayout.class);
        int tabs = strip.getTabCount();

        // Refreshing runs on the screen that is already shown; the count afterwards must equal the
        // count before, so a refresh that adds tabs instead of replacing them fails.
        pager.refreshTabs();
        ShadowLooper.idleMainLooper();
        assertEquals(tabs, strip.getTabCount());

        controller.pause().stop().destroy();
    }
}
