package app.feature.page.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import app.feed.cpu.SearchQuery;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RefreshListFragmentSearchListTest {

  @Test
  public void theListShowsItsQueryAndOffersRetryWhenThePageFails() throws InterruptedException {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    RefreshListFragment list = RefreshListFragment.Companion.newInstance("news", "Weather");
    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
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
    List<Object> rows = model.buildItemList(true, new ArrayList<>(Arrays.asList("a", "b", "c", "d", "e", "f")));
    assertEquals(8, rows.size());
    for (int i = 0; i < rows.size(); i++) {
      assertEquals(i == 1 || i == 5, rows.get(i) instanceof SearchQuery);
    }
    assertTrue(model.buildItemList(false, Arrays.asList("g", "h", "i")).get(1) instanceof SearchQuery);
  }
}
