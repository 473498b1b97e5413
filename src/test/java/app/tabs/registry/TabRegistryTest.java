package app.tabs.registry;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.tabs.registry.item.BaseItem;

@RunWith(RobolectricTestRunner.class)
public class TabRegistryTest {
    @Test
    public void tabsShownInEveryLaunchStateStayVisible() {
        TabRegistry registry = TabRegistry.INSTANCE_HOLDER.getLazyInstance();
        List<Integer> defaults = types(registry.createDefaultTabs());
        assertEquals(Arrays.asList(40001, 40005, 40004, 90300), defaults);
        for (BaseItem tab : registry.createDefaultTabs()) {
            assertEquals(0, tab.getVisibilityMode());
        }
        assertEquals(defaults, types(registry.getVisibleTabs()));
    }

    private static List<Integer> types(List<BaseItem> tabs) {
        List<Integer> types = new ArrayList<>();
        for (BaseItem tab : tabs) {
            types.add(tab.getType());
        }
        return types;
    }
}
