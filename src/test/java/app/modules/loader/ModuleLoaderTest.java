/*
 * Checks the module loader in two ways. Running attach and then onCreate with the test application
 * must leave AppContext pointing at that application and PrefsWrapper's store as an MmkvStore, and
 * ActivityTracker must follow a newly created activity. The module list must also be ordered by
 * priority, highest first.
 */
package app.modules.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import app.adapt.ActivityTracker;
import app.crypto.cipher.AppContext;
import app.packageinfo.ProcessNameReader;
import app.prefs.store.PrefsWrapper;
import app.storage.MmkvStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModuleLoaderTest {

  @Test
  public void modulesRunAtStartThroughTheLoader() {
    Application app = RuntimeEnvironment.getApplication();
    // As BaseStartupTask calls it: attach from attachBaseContext, onCreate from the start.
    ModuleLoader.getInstance().attach(app, app, ProcessNameReader.INSTANCE.getCurrentProcessName());
    ModuleLoader.getInstance().onCreate(app);

    assertSame(app, AppContext.INSTANCE.applicationOf());
    assertTrue(PrefsWrapper.Companion.getStore() instanceof MmkvStore);
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // The activity is created after the loader ran, and must then be the tracker's current one.
    assertSame(activity, ActivityTracker.getInstance().getCurrentActivity());
  }

  @Test
  public void higherPriorityRunsFirst() {
    List<Integer> priorities = new ArrayList<>();
    for (AppInitializer module : ModuleLoader.getInstance().getModules()) {
      priorities.add(module.getPriority());
    }
    // At least two modules are required so that the order check compares something. The list must
    // equal its copy sorted in descending order, so equal priorities next to each other pass.
    assertTrue(priorities.size() >= 2);
    List<Integer> sorted = new ArrayList<>(priorities);
    sorted.sort(Collections.reverseOrder());
    assertEquals(sorted, priorities);
  }
}
