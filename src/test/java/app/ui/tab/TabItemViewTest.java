/*
 * Builds a TabItemView in a plain Robolectric activity and sets its title, icon, colour list and
 * selected state before attaching it. It then checks the attached view tree, using HomeViews.find
 * to get the first TextView and ImageView, so the state set before attaching must still hold
 * afterwards.
 */
package app.ui.tab;

import static com.ads.HomeViews.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.dlsj.mfwfyjl.R;

@RunWith(RobolectricTestRunner.class)
public class TabItemViewTest {
    @Test
    public void attachedTabShowsItsTitleIconAndState() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TabItemView tab = new TabItemView(activity, null, 0);
        ColorDrawable icon = new ColorDrawable(0xFF1E88E5);
        tab.setText("title");
        tab.setImageResource(icon);
        tab.setTextColors(R.color.ejo);
        tab.setSelected(true);
        activity.setContentView(tab);

        TextView title = find(tab, TextView.class);
        assertEquals("title", title.getText().toString());
        assertSame(icon, find(tab, ImageView.class).getDrawable());
        // Selection is checked on the tab's first child rather than on the tab itself, so
        // setSelected must reach the inner view.
        assertTrue(tab.getChildAt(0).isSelected());
        int selectedColour = activity.getColor(R.color.st2);
        // The colour list given from R.color.ejo must map the selected state to the R.color.st2
        // colour; the 0 is only the fallback when no state in the list matches.
        assertEquals(selectedColour, title.getTextColors().getColorForState(new int[]{android.R.attr.state_selected}, 0));
    }
}
