/*
 * Adds a BaseFragment whose request path leads to no content, and checks that the loading view is
 * gone while the error view is visible after the main looper idles.
 */
package app.ui.fragment.base;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentErrorTest {

  /**
   * Public and static because the fragment manager needs to be able to create the class itself.
   */
  public static class NoRoutePage extends BaseFragment {
    @Override
    public String getRequestPath() {
      // A path that no page is served under, which drives the fragment into its error state.
      return "/none/page";
    }
  }

  @Test
  public void aPageWhoseContentIsNotFoundShowsTheErrorInsteadOfLoading() {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    NoRoutePage page = new NoRoutePage();
    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    ShadowLooper.idleMainLooper();

    assertEquals(View.GONE, page.binding.loadingView.getVisibility());
    assertEquals(View.VISIBLE, page.binding.errorView.getVisibility());
  }
}
