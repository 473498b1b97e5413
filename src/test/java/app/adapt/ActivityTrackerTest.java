/*
 * Checks ActivityTracker's two sources of state. Activity lifecycle callbacks, once ModuleLoader
 * has attached and created the app modules, set the current activity and the resumed list. A
 * ForegroundObserver on a lifecycle sets the foreground flag. The second test drives its own
 * LifecycleRegistry, not the real process lifecycle, so it can set states directly and read the
 * flag after each.
 */
package app.adapt;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import app.modules.loader.ModuleLoader;
import app.packageinfo.ProcessNameReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {

  @Test
  public void goingToTheBackgroundAndBackIsTracked() {
    Application app = RuntimeEnvironment.getApplication();
    // attach then onCreate follow the order an Application goes through. Both run before the
    // activity is built, so the tracker sees that activity's lifecycle from its start.
    ModuleLoader.getInstance().attach(app, app, ProcessNameReader.INSTANCE.getCurrentProcessName());
    ModuleLoader.getInstance().onCreate(app);
    ActivityTracker tracker = ActivityTracker.getInstance();

    ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
    assertSame(controller.get(), tracker.getCurrentActivity());
    // After pause and stop the tracker reports no current activity and no longer lists it as
    // resumed. Start and resume bring it back.
    controller.pause().stop();
    assertNull(tracker.getCurrentActivity());
    assertFalse(tracker.getResumedActivityList().contains(controller.get()));
    controller.start().resume();
    assertSame(controller.get(), tracker.getCurrentActivity());
  }

  @Test
  public void processStopAndStartSetTheForegroundState() {
    ActivityTracker tracker = ActivityTracker.getInstance();
    LifecycleOwner owner = new LifecycleOwner() {
      @Override
      public Lifecycle getLifecycle() {
        throw new UnsupportedOperationException();
      }
    };
    // createUnsafe builds a registry without main-thread checks, which lets the test move its
    // state directly.
    LifecycleRegistry process = LifecycleRegistry.createUnsafe(owner);
    // ForegroundObserver is an inner class, so it is created through the tracker instance whose
    // flag it sets.
    process.addObserver(tracker.new ForegroundObserver());

    // LifecycleRegistry dispatches every event in between: reaching RESUMED passes ON_CREATE,
    // ON_START and ON_RESUME, and falling back to CREATED passes ON_PAUSE and ON_STOP.
    process.setCurrentState(Lifecycle.State.RESUMED);
    assertTrue(tracker.isInForeground());
    process.setCurrentState(Lifecycle.State.CREATED);
    assertFalse(tracker.isInForeground());
    java.lang.ref.Reference.reachabilityFence(owner); // the registry holds its owner weakly
  }
}
