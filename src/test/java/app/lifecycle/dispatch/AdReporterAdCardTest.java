/*
 * Checks how AdReporter wires ad items into a MultiTypeAdapter. After registerResultHandlers,
 * three Ad items with config timeout values 0, 0 and 4 must get a detail, an image and a product
 * card holder at positions 0, 1 and 2. A reflective proxy registered under "page" through
 * FontSettings records the ScreenRequest passed to onInit. Posting CLOSE on the first ad must
 * deliver exactly that ad's request once.
 */
package app.lifecycle.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.feed.FontSettings;
import app.news.card.LifecycleListener;
import app.reader.model.Ad;
import app.reader.model.AdConfig;
import app.records.filter.EventType;
import app.records.filter.ScreenRequest;
import app.records.filter.TypedKey;
import app.ui.card.adapter.DetailCardAdapter;
import app.ui.card.adapter.ImageCardAdapter;
import app.ui.card.adapter.ProductCardAdapter;
import com.drakeet.multitype.MultiTypeAdapter;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdReporterAdCardTest {

  /**
   * Builds an Ad with a no-op onReady, attached to a TypedKey "slot" and a config whose timeout
   * value is the given kind. The test's three ads differ only in this value.
   */
  private static Ad ad(FragmentActivity activity, int kind) {
    Ad ad = new Ad(activity) {
      @Override
      public void onReady() {
      }
    };
    AdConfig config = new AdConfig();
    config.setTimeoutValue(kind);
    ad.attach(new TypedKey("slot", "", ""), config);
    return ad;
  }

  @Test
  public void anAdRowTakesItsCardAndItsClickReachesThePageListeners() {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    List<ScreenRequest> clicked = new ArrayList<>();
    // The proxy answers getTag with an empty string and every other method with null. It records
    // only the second argument of onInit.
    FontSettings.Companion.getInstance().addEntry("page", (LifecycleListener) Proxy.newProxyInstance(
        getClass().getClassLoader(), new Class<?>[] {LifecycleListener.class}, (proxy, method, args) -> {
          if (method.getName().equals("onInit")) clicked.add((ScreenRequest) args[1]);
          return method.getName().equals("getTag") ? "" : null;
        }));
    MultiTypeAdapter adapter = new MultiTypeAdapter();
    AdReporter.INSTANCE.registerResultHandlers(activity, activity, adapter, "page");
    Ad first = ad(activity, 0);
    adapter.setItems(Arrays.asList(first, ad(activity, 0), ad(activity, 4)));

    FrameLayout parent = new FrameLayout(activity);
    // Only the first holder is bound; the other two are created just to check the holder class for
    // each item type.
    RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(0));
    adapter.bindViewHolder(holder, 0);
    assertTrue(holder instanceof DetailCardAdapter.DetailCardHolder);
    assertTrue(adapter.createViewHolder(parent, adapter.getItemViewType(1)) instanceof ImageCardAdapter.ImageCardHolder);
    assertTrue(adapter.createViewHolder(parent, adapter.getItemViewType(2)) instanceof ProductCardAdapter.ProductCardHolder);

    first.postEvent(EventType.CLOSE, "");
    // One CLOSE event must reach the listener exactly once, carrying the first ad's own request
    // object.
    assertEquals(1, clicked.size());
    assertSame(first.getRequest(), clicked.get(0));
  }
}
