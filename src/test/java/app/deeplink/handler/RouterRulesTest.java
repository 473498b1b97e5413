/*
 * Tests request routing. Registered tasks run from highest priority down, and a path with no route
 * ends with status 404 and a null result. A routed key with a query string yields its fragment
 * with the query as arguments. A request that a task holds ends when its lifecycle is destroyed.
 * The tests share static state: the passed list, TaskFactory.taskClasses and the test group in
 * RequestRegistry.routes, which clear resets after each test.
 */
package app.deeplink.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import app.core2.FragmentUtils;
import app.loader.LoaderFacade;
import app.request.RequestInfo;
import app.request.RequestRegistry;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RouterRulesTest {
  /**
   * Records each task's name in the order execute ran; it is static so task instances, which are
   * given only as classes, can reach it.
   */
  static final List<String> passed = new ArrayList<>();

  /**
   * Records itself, then lets the request go on by calling proceed.onTaskResult.
   */
  public static class LowTask extends LoadTask {
    @Override public void execute(LoadRequest request) {
      passed.add("low");
      request.proceed.onTaskResult();
    }
  }

  public static class HighTask extends LoadTask {
    @Override public void execute(LoadRequest request) {
      passed.add("high");
      request.proceed.onTaskResult();
    }
  }

  /** Holds the request: it neither lets it pass nor stops it. */
  public static class HoldTask extends LoadTask {
    @Override public void execute(LoadRequest request) {
      passed.add("hold");
    }
  }

  /**
   * Gives a task class a RequestInfo whose priority sets its turn. With 5 and 1, the first test
   * expects the 5 to run first.
   */
  static void register(Class<?> task, int priority) {
    RequestInfo info = new RequestInfo();
    info.priority = priority;
    RequestRegistry.infos.put(task, info);
  }

  /**
   * Initialises the registry, then adds a one-key group named test, which clear removes. The info
   * is returned so a caller can set its classes.
   */
  static RequestInfo route(String key, Class<?> type) {
    RequestRegistry.initialize();
    RequestInfo info = RequestInfo.build(2, type, null, null, key);
    RequestRegistry.routes.put("test", Collections.singletonMap(key, info));
    return info;
  }

  @After
  public void clear() {
    passed.clear();
    TaskFactory.taskClasses.clear();
    RequestRegistry.routes.remove("test");
  }

  @Test
  public void stepsRunByPriorityAndAnUnknownPathEndsNotFound() {
    register(LowTask.class, 1);
    register(HighTask.class, 5);
    TaskFactory.taskClasses.add(LowTask.class);
    TaskFactory.taskClasses.add(HighTask.class);
    List<FragmentResult> results = new ArrayList<>();

    // unknown-route is never put in routes, so once both tasks proceed, exactly one result
    // arrives, with status 404.
    LoaderFacade.load("unknown-route").start(RuntimeEnvironment.getApplication(), results::add);

    assertEquals(List.of("high", "low"), passed);
    assertEquals(1, results.size());
    assertEquals(404, results.get(0).status);
    assertNull(results.get(0).result);
  }

  @Test
  public void aRoutedKeyGivesItsFragmentWithTheQueryAsArguments() {
    route("page-key", Fragment.class);

    // The part after the question mark is read as a query, so tab=2 becomes the string argument
    // tab on the new fragment.
    Fragment fragment =
        FragmentUtils.INSTANCE.createFragment(RuntimeEnvironment.getApplication(), "page-key?tab=2");

    assertSame(Fragment.class, fragment.getClass());
    assertEquals("2", fragment.getArguments().getString("tab"));
  }

  @Test
  public void aHeldRequestEndsWhenItsLifecycleIsDestroyed() {
    register(HoldTask.class, 0);
    // classes names the tasks to run for this route; here only HoldTask, which never proceeds.
    route("held-key", Fragment.class).classes = new Class[]{HoldTask.class};
    // getLifecycle throws, so the test fails if anything asks the owner itself instead of the
    // registry set on the request.
    LifecycleOwner owner = new LifecycleOwner() {
      @Override public Lifecycle getLifecycle() {
        throw new UnsupportedOperationException();
      }
    };
    // createUnsafe skips the main-thread checks, so states can be set directly from the test.
    LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(owner);
    lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    List<FragmentResult> results = new ArrayList<>();
    LoadRequest request = LoaderFacade.load("held-key");
    request.lifecycle = lifecycle;

    request.start(RuntimeEnvironment.getApplication(), results::add);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("hold"), passed);
    // While the lifecycle is resumed, the held request has produced nothing.
    assertTrue(results.isEmpty());

    // Moving to DESTROYED ends the held request, giving one result with a null result field.
    lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, results.size());
    assertNull(results.get(0).result);
    java.lang.ref.Reference.reachabilityFence(owner); // the registry holds its owner weakly
  }
}
