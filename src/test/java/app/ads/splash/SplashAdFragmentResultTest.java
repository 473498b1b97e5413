/*
 * Checks SplashAdFragment once the ad filter config is published. It must ask the Navigator's
 * router for one page, hosted in an AdContainer whose parent is the fragment's ad container, then
 * emit -3 as its result and remove itself. The router is wrapped in a dynamic proxy that records
 * navigate arguments and forwards every call to a LogReporter. The app's router, the previous
 * config and the activity are put back or torn down in finally, since Navigator and AdManager are
 * shared singletons.
 */
package app.ads.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import app.ad.sdk.ui.banner.container.AdContainer;
import app.ads.manager.AdManager;
import app.ads.manager.LogReporter;
import app.ads.manager.Logger2;
import app.ads.manager.Navigator;
import app.records.filter.RecordFilter;
import app.state.Resource;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashAdFragmentResultTest {

  @Test
  public void withTheAdConfigTheSplashAsksForItsPageInItsContainerAndEndsWithThePagesResult() {
    // The current router and config are saved first so the finally block can put them back.
    Logger2 appRouter = Navigator.getInstance().getDelegate();
    Resource<RecordFilter> config = AdManager.getInstance().getFilterLiveData().getValue();
    List<Object[]> pages = new ArrayList<>();
    Logger2 router = new LogReporter();
    // Every Logger2 call reaches the handler. Arguments of navigate are recorded, then each call
    // is invoked by reflection on the LogReporter, so the router behaves as that reporter does.
    Navigator.getInstance().setRouter((Logger2) Proxy.newProxyInstance(Logger2.class.getClassLoader(),
        new Class<?>[] {Logger2.class}, (proxy, method, args) -> {
          if (method.getName().equals("navigate")) {
            pages.add(args);
          }
          return method.invoke(router, args);
        }));
    ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
    try {
      // The config is published only after the activity exists and before the fragment is shown.
      AdManager.getInstance().getFilterLiveData().setValue(Resource.Companion.success(null));
      List<Integer> results = new ArrayList<>();
      SplashAdFragment splash = SplashAdFragment.newInstance();
      // Each emitted result is collected into results. Idling the looper lets the fragment
      // transaction, the navigation and the result run to their end.
      splash.showForResult(screen.get().getSupportFragmentManager()).subscribe(results::add);
      shadowOf(Looper.getMainLooper()).idle();
      // the splash page is asked for in the fragment's ad container; the router consumes it (-3) and the splash leaves
      assertEquals(1, pages.size());
      // Argument 1 of the recorded navigate call is the AdContainer the page is shown in.
      assertSame(splash.getBinding().adContainer, ((AdContainer) pages.get(0)[1]).getParent());
      assertEquals(List.of(-3), results);
      // An empty fragment list shows the splash removed itself after emitting its result.
      assertTrue(screen.get().getSupportFragmentManager().getFragments().isEmpty());
    } finally {
      AdManager.getInstance().getFilterLiveData().setValue(config);
      Navigator.getInstance().setRouter(appRouter);
      screen.pause().stop().destroy();
    }
  }
}
