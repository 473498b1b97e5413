/*
 * Tests the tab registry's visibility rules. Default tabs are expected to be visible in every
 * launch state. Registered tabs are expected to follow the defaults. A tab's visibility mode is
 * checked against the launch feature flag before and after the deferred start runs on the main
 * looper. Helper tabs use their visibility mode as their type, so lists of types show both order
 * and which mode survived. The private isTabHidden rule is called by reflection on the shared
 * instance.
 */
package app.tabs.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.bootstrap.AppInitializer;
import app.consent.LaunchConditions;
import app.lifecycle3.AppStartup;
import app.tabs.registry.item.BaseItem;
import com.app.config.App;

@RunWith(RobolectricTestRunner.class)
public class TabRegistryTest {
    /**
     * The shared lazy instance is used for the default and hidden-rule checks.
     * registeredTabFollowsTheDefaults builds its own registry so it leaves this one unchanged.
     */
    private final TabRegistry registry = TabRegistry.INSTANCE_HOLDER.getLazyInstance();

    @Test
    public void tabsShownInEveryLaunchStateStayVisible() {
        List<Integer> defaults = types(registry.createDefaultTabs());
        // The order matters: the assertion fails if the defaults come back in another order.
        assertEquals(Arrays.asList(40001, 40005, 40004, 90300), defaults);
        for (BaseItem tab : registry.createDefaultTabs()) {
            assertEquals(0, tab.getVisibilityMode());
        }
        // Visible tabs must equal the defaults in the same order, so the shared instance must hold
        // no extra visible tab at this point.
        assertEquals(defaults, types(registry.getVisibleTabs()));
    }

    @Test
    public void registeredTabFollowsTheDefaults() {
        TabRegistry fresh = new TabRegistry();
        // tab(0) reports type 0, which makes it easy to find at the end of the list.
        fresh.registerTab(tab(0));
        List<Integer> expected = new ArrayList<>(types(fresh.createDefaultTabs()));
        // The registered tab is expected to be appended after all defaults.
        expected.add(0);
        assertEquals(expected, types(fresh.getVisibleTabs()));
    }

    /**
     * Modes 1 and 2 against the launch feature (LaunchConditions.isFeatureEnabled). The default tabs are all mode 0
     * and none is registered, so modes 1 and 2 reach the registry's rule (isTabHidden) directly.
     */
    @Test
    public void eachVisibilityModeFollowsTheLaunchFeature() throws Exception {
        // isTabHidden is looked up as a declared method and made accessible, because it is reached
        // directly instead of through the visible-tab list.
        Method hidden = TabRegistry.class.getDeclaredMethod("isTabHidden", BaseItem.class);
        hidden.setAccessible(true);
        // Types equal modes, so the three hidden results line up with modes 0, 1 and 2.
        List<BaseItem> modes = Arrays.asList(tab(0), tab(1), tab(2));

        // The deferred start (AppStartup in deferred mode): the feature is off until the main looper runs it
        App app = (App) RuntimeEnvironment.getApplication();
        AppStartup startup = (AppStartup) app.getDelegate();
        // The deferred initializer only schedules its work. Until the main looper runs it, the
        // launch feature stays off.
        AppInitializer.initializeDeferred(app, startup.createSettings(), startup.getMessage());
        assertFalse(LaunchConditions.INSTANCE.isFeatureEnabled());
        // With the feature off, only mode 2 is hidden. After the looper runs, only mode 1 is. Mode
        // 0 is visible in both states.
        assertEquals(Arrays.asList(false, false, true), hiddenOf(hidden, modes));

        // Idling the main looper runs the posted deferred start, which turns the feature on.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(LaunchConditions.INSTANCE.isFeatureEnabled());
        assertEquals(Arrays.asList(false, true, false), hiddenOf(hidden, modes));
    }

    private List<Boolean> hiddenOf(Method hidden, List<BaseItem> tabs) throws Exception {
        List<Boolean> result = new ArrayList<>();
        for (BaseItem tab : tabs) {
            result.add((Boolean) hidden.invoke(registry, tab));
        }
        return result;
    }

    /**
     * The visibility mode doubles as the type, and the other members return empty values because
     * these tests read only mode and type.
     */
    private static BaseItem tab(int visibilityMode) {
        return new BaseItem(visibilityMode) {
            @Override public Fragment createFragment() { return null; }
            @Override public String getTitle() { return ""; }
            @Override public int getIconRes() { return 0; }
            @Override public int getSelectedIconRes() { return 0; }
            @Override public int getType() { return visibilityMode; }
        };
    }

    private static List<Integer> types(List<BaseItem> tabs) {
        List<Integer> types = new ArrayList<>();
        for (BaseItem tab : tabs) {
            types.add(tab.getType());
        }
        return types;
    }
}
