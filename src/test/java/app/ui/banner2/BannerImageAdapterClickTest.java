/*
 * Builds a banner adapter over one NavItem and runs it through the usual create-then-bind
 * sequence. It then checks that the page's image view received a drawable and that clicking the
 * image hands that same item to the adapter's listener.
 */
package app.ui.banner2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ui.model.item.NavItem;
import kotlin.Unit;

import com.dlsj.mfwfyjl.R;

@RunWith(RobolectricTestRunner.class)
public class BannerImageAdapterClickTest {
    @Test
    public void bannerPageShowsItsImageAndHandsATapOnToTheListener() {
        Application app = RuntimeEnvironment.getApplication();
        // The item's own action does nothing here. Only the adapter listener is observed.
        NavItem wifi = new NavItem("", R.drawable.d9, () -> Unit.INSTANCE);
        BannerImageAdapter adapter = new BannerImageAdapter(Collections.singletonList(wifi));
        List<NavItem> tapped = new ArrayList<>();
        // Collecting taps in a list lets the final assertion check both the count (exactly one)
        // and that the listener got the identical item.
        adapter.setListener(tapped::add);

        // A plain FrameLayout is enough as the parent, and view type 0 is passed because the
        // adapter is given a single item.
        BannerImageAdapter.BannerViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(holder, 0);
        assertNotNull(holder.getBinding().image.getDrawable());

        holder.getBinding().image.performClick();
        assertEquals(Collections.singletonList(wifi), tapped);
    }
}
