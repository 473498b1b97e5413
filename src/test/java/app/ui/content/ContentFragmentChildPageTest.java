/*
 * Drives the feeds page from its waiting state to a chosen child page. The page first shows a
 * progress bar and no child. A config result posted to the shared FontSettings LiveData then makes
 * it place a list fragment, which fills with cards. A tap on a card starts the web page activity.
 * Background work posts back to the main thread, so the test polls by sleeping and idling the main
 * looper. After the test, the activity is closed and the shared config is reset.
 */
package app.ui.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import java.util.function.BooleanSupplier;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentActivity;
import app.binding.feed.FontSettings;
import app.binding.feed.FragmentNavigator;
import app.ads.viewmodel.ListFragment;
import app.news.card.LoginConfig;
import app.state.Resource;
import com.welbetra.WebPageActivity;
import com.dlsj.mfwfyjl.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ContentFragmentChildPageTest {

  private ActivityController<FragmentActivity> controller;

  @After
  public void forgetTheServerConfig() {
    controller.close();
    // FontSettings is a shared instance. Resetting its result to success(null) keeps the "own"
    // config from reaching later tests.
    FontSettings.getInstance().getResultLiveData().setValue(Resource.Companion.success(null));
  }

  /**
   * Polls at most 50 times with 100 ms sleeps, about 5 seconds in total, idling the main looper
   * after each sleep so results posted from background threads get delivered. It returns quietly
   * on timeout, and the assertion that follows then fails.
   */
  private static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  /**
   * Depth-first search that checks the view itself, then its children in order, and returns the
   * first view with a click listener, or null when there is none.
   */
  private static View clickable(View view) {
    if (view.hasOnClickListeners()) return view;
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = clickable(((ViewGroup) view).getChildAt(i));
      if (found != null) return found;
    }
    return null;
  }

  @Test
  public void theFeedsPageWaitsForTheConfigThenShowsThePageItPicks() throws InterruptedException {
    controller = Robolectric.buildActivity(FragmentActivity.class).setup();
    FragmentActivity activity = controller.get();
    // An AppCompat theme is applied before the page is added, so the page inflates its views with
    // it.
    activity.setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
    ContentFragment page = (ContentFragment) FragmentNavigator.getInstance().newFragment(1, "news");
    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    shadowOf(Looper.getMainLooper()).idle();
    // Before any config arrives, the page shows its progress bar and has no child in the d0q
    // container.
    assertEquals(View.VISIBLE, page.getBinding().progressBar.getVisibility());
    assertNull(page.getChildFragmentManager().findFragmentById(R.id.d0q));

    // The config picks the app's own content, whose server can't be reached: the list shows the bundled cards
    LoginConfig config = new LoginConfig();
    config.setKey("own");
    // Posting the result and idling lets the page's observer hide the progress bar and add the
    // chosen child.
    FontSettings.getInstance().getResultLiveData().setValue(Resource.Companion.success(config));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.GONE, page.getBinding().progressBar.getVisibility());
    ListFragment list = (ListFragment) page.getChildFragmentManager().findFragmentById(R.id.d0q);
    await(() -> list.getBinding().recyclerView.getAdapter() != null);
    // The bundled cards give the list at least four items even though the server cannot be
    // reached.
    assertTrue(list.getBinding().recyclerView.getAdapter().getItemCount() >= 4);
    // a tap on a card opens the item's page
    await(() -> list.getBinding().recyclerView.getChildCount() > 0);
    // The bound row itself may not hold the listener, so clickable searches inside it for the view
    // that does.
    clickable(list.getBinding().recyclerView.getChildAt(0)).performClick();
    assertEquals(WebPageActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }
}
