/*
 * Shows TabPagerFragment after a content config has been posted to the FontSettings singleton, and
 * checks the tabs it builds. News gets 11 tabs, and its first channel list loads rows and then a
 * next page, with ad rows at set places. Without the config the empty view shows, and a tap once
 * the config is posted builds the tabs. Two pagers in one activity get 11 and 8 tabs. The config
 * is reset after each test because the singleton outlives it.
 */
package app.feature.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.appcompat.widget.refresh.recycler.XMultiTypeAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.ads.viewmodel.ListFragment;
import app.binding.feed.FontSettings;
import app.crypto.strings.Base64DecryptKtKt;
import app.feed.cpu.SearchQuery;
import app.news.card.LoginConfig;
import app.state.Resource;
import com.dlsj.mfwfyjl.R;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabPagerFragmentChannelListTest {

  /**
   * Polls up to 50 rounds of 100 ms, idling the main looper after each sleep. It returns quietly
   * on timeout, so the next assertion reports the failure.
   */
  private static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  // The content server's config as it would come: the CPU content, with its app id
  private static void postCpuContentConfig() {
    LoginConfig config = new LoginConfig();
    config.setKey(Base64DecryptKtKt.decryptBase64(new byte[]{}, 70));
    LoginConfig.AppIdHolder auth = new LoginConfig.AppIdHolder();
    auth.setAppId("app");
    config.setAuthInfo(auth);
    // LiveData keeps this latest value, so fragments that start observing later still get the
    // config.
    FontSettings.getInstance().getResultLiveData().setValue(Resource.Companion.success(config));
  }

  @After
  public void forgetTheServerConfig() {
    // Resets the shared live data to a success with no config, so the next test starts without
    // one.
    FontSettings.getInstance().getResultLiveData().setValue(Resource.Companion.success(null));
  }

  private static TabPagerFragment showNewsTabs() {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    // An AppCompat theme is set before the fragment inflates its TabLayout, which needs one.
    activity.setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
    TabPagerFragment tabs = TabPagerFragment.Companion.newInstance(0, "news");
    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
    return tabs;
  }

  @Test
  public void aChannelTabListsItsItemsAndLoadsTheNextPage() throws InterruptedException {
    postCpuContentConfig();

    TabPagerFragment tabs = showNewsTabs();
    await(() -> tabs.getBinding().tabLayout.getTabCount() > 0);
    assertEquals(11, tabs.getBinding().tabLayout.getTabCount());

    await(() -> !tabs.getChildFragmentManager().getFragments().isEmpty());
    // The first child fragment is taken as the first tab's channel list.
    ListFragment list = (ListFragment) tabs.getChildFragmentManager().getFragments().get(0);
    RecyclerView rows = list.getBinding().recyclerView;
    await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
    // The first page's row count is kept; the next page's rows start at this index.
    int firstPage = rows.getAdapter().getItemCount();
    assertTrue(firstPage >= 4);

    list.getBinding().refreshLayout.loadMore();
    await(() -> rows.getAdapter().getItemCount() > firstPage);
    assertTrue(rows.getAdapter().getItemCount() >= firstPage + 2);
    // ad rows: one after the first card, then one every three cards, across pages
    List<Object> shown = ((XMultiTypeAdapter) rows.getAdapter()).getRealList();
    assertTrue(shown.get(1) instanceof SearchQuery);
    // Index firstPage is the first row the second page added, and it is expected to be an ad row
    // as well.
    assertTrue(shown.get(firstPage) instanceof SearchQuery);
  }

  @Test
  public void withoutTheConfigTheTabsShowTheEmptyViewAndATapRetries() throws InterruptedException {
    TabPagerFragment tabs = showNewsTabs();
    View empty = tabs.getBinding().viewInclude1.emptyLayout;
    // With no config, the empty layout shows and no tabs are built.
    await(() -> empty.getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, empty.getVisibility());
    assertEquals(0, tabs.getBinding().tabLayout.getTabCount());

    postCpuContentConfig();
    // The tap retries, this time finding the config posted just before.
    empty.performClick();
    await(() -> tabs.getBinding().tabLayout.getTabCount() > 0);
    assertEquals(11, tabs.getBinding().tabLayout.getTabCount());
    assertEquals(View.GONE, empty.getVisibility());
  }

  @Test
  public void twoTabPagesOfOneScreenEachShowTheirOwnTabs() throws InterruptedException {
    postCpuContentConfig();

    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    activity.setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
    TabPagerFragment news = TabPagerFragment.Companion.newInstance(0, "news");
    TabPagerFragment video = TabPagerFragment.Companion.newInstance(2, "video");
    // Both pagers go into the same container in one transaction; each keeps its own binding and
    // tabs.
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, news).add(android.R.id.content, video).commitNow();
    await(() -> news.getBinding().tabLayout.getTabCount() > 0 && video.getBinding().tabLayout.getTabCount() > 0);
    // One more idle lets the remaining posted work finish before the counts are read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(11, news.getBinding().tabLayout.getTabCount());
    assertEquals(8, video.getBinding().tabLayout.getTabCount());
  }
}
