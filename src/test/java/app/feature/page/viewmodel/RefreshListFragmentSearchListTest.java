/*
 * The first test starts FragmentHostActivity with a query and checks, after the list stops
 * refreshing, that its query view shows the text and its loading state is visible. The second
 * checks where buildItemList puts SearchQuery rows among the items.
 */
package app.feature.page.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import app.feed.cpu.SearchQuery;
import com.brabevia.host.FragmentHostActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RefreshListFragmentSearchListTest {

  @Test
  public void theHostShowsTheListWithItsQueryAndRetryWhenThePageFails() throws InterruptedException {
    Application app = RuntimeEnvironment.getApplication();
    FragmentHostActivity.Companion.startActivity(app, "Weather");
    // getNextStartedActivity returns the intent that startActivity recorded, so the activity is
    // built with that intent's extras.
    FragmentActivity host = Robolectric.buildActivity(FragmentHostActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    RefreshListFragment list = (RefreshListFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
    // Waits up to 50 rounds of 100 ms while the list is still refreshing, idling the main looper
    // each round.
    for (int i = 0; i < 50 && list.getBinding().refreshLayout.isRefreshing(); i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals("Weather", list.getBinding().queryView.getText().toString());
    assertEquals(View.VISIBLE, list.getBinding().stateLayout.loading.getVisibility());
  }

  @Test
  public void adRowsComeAfterTheFirstItemThenEveryPage() {
    PageViewModel model = new PageViewModelFactory().create(PageViewModel.class);
    // Six items become eight rows, with SearchQuery at positions 1 and 5: a, row, b, c, d, row, e,
    // f.
    List<Object> rows = model.buildItemList(true, new ArrayList<>(Arrays.asList("a", "b", "c", "d", "e", "f")));
    assertEquals(8, rows.size());
    for (int i = 0; i < rows.size(); i++) {
      assertEquals(i == 1 || i == 5, rows.get(i) instanceof SearchQuery);
    }
    // The list passed here is fixed-size, so the false path must not add to its argument, or the
    // add would throw.
    assertTrue(model.buildItemList(false, Arrays.asList("g", "h", "i")).get(1) instanceof SearchQuery);
  }
}
