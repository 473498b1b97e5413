/*
 * Adds a PageFragment to an activity and checks that the child fragment at d0q shows a known
 * headline somewhere in its views, and that the progress bar is gone.
 */
package app.feature.page.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.dlsj.mfwfyjl.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageFragmentFeedTest {

  /**
   * Depth-first walk: it returns true at the first TextView whose text contains the given text,
   * and false for any other view that is not a group.
   */
  private static boolean shows(View view, String text) {
    if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
      }
    }
    return false;
  }

  @Test
  public void thePageShowsTheDpFeedOnceTheSdkIsReady() {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    PageFragment page = PageFragment.Companion.newInstance(1, "News");
    // commitNow creates the page's views at once; the idle then runs posted work, such as the
    // feed's setup.
    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    shadowOf(Looper.getMainLooper()).idle();

    Fragment feed = page.getChildFragmentManager().findFragmentById(R.id.d0q);
    assertTrue(shows(feed.getView(), "City opens a new riverside park"));
    // GONE rather than INVISIBLE is expected once the feed has loaded.
    assertEquals(View.GONE, page.getBinding().progressBar.getVisibility());
  }
}
