package com.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennotix.tabs.TabPagerLayout;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
    public void homeShowsTheTabFragmentAndTheRegistrysTabs() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof TabFragment);

        TabPagerLayout pager = new TabPagerLayout(activity);
        activity.setContentView(pager);
        List<String> loaded = new ArrayList<>();
        pager.setTabSelectionListener(new TabPagerLayout.TabSelectionListener() {
            @Override public void onTabsLoaded() { loaded.add(pager.getCurrentTab().getName()); }
            @Override public void onTabSelected2(int position, BaseItem item) { }
            @Override public void onTabReselected2(int position, BaseItem item) { }
            @Override public void onTabUnselected2(int position, BaseItem item) { }
        });
        ShadowLooper.idleMainLooper();

        List<String> expected = new ArrayList<>();
        for (BaseItem tab : Arrays.asList(new HomeTabService(), new PageService(), new FragmentTabService(), new PromoTabEntry())) {
            expected.add(tab.getTitle());
        }
        TabLayout strip = find(pager, TabLayout.class);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < strip.getTabCount(); i++) {
            titles.add(String.valueOf(strip.getTabAt(i).getText()));
        }
        assertEquals(expected, titles);
        assertEquals(expected.get(0), String.valueOf(find(strip.getTabAt(0).getCustomView(), TextView.class).getText()));
        assertEquals(expected.subList(0, 1), loaded);
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
