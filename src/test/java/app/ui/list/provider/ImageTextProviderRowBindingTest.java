/*
 * Gives ImageTextProvider a list with one ListItemModel and runs create-then-bind on a
 * BaseViewHolder. It then checks that the row's subtitle view shows the model's text and that its
 * image view received a drawable.
 */
package app.ui.list.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.ui.list.model.ListItemModel;
import kotlin.Unit;

import com.dlsj.mfwfyjl.R;

@RunWith(RobolectricTestRunner.class)
public class ImageTextProviderRowBindingTest {
    @Test
    public void rowIsBoundThroughItsModuleMapperAndShowsTheItem() {
        Application app = RuntimeEnvironment.getApplication();
        ImageTextProvider provider = new ImageTextProvider();
        // Only the second text and the drawable are asserted. The other arguments are empty, false
        // or an action that does nothing.
        provider.submitList(Collections.singletonList(
                new ListItemModel("", "Wi-Fi on", "", false, () -> Unit.INSTANCE, R.drawable.d9)));

        // The provider is given view type 0 and a bare FrameLayout parent, and position 0 binds
        // the single item.
        BaseViewHolder holder = provider.onCreateViewHolder(new FrameLayout(app), 0);
        provider.onBindViewHolder(holder, 0);

        // Views are found by id on itemView, so the check covers the layout ids that the binding
        // fills.
        assertEquals("Wi-Fi on", ((TextView) holder.itemView.findViewById(R.id.feed2_subtitle)).getText().toString());
        assertNotNull(((ImageView) holder.itemView.findViewById(R.id.feed2_image)).getDrawable());
    }
}
