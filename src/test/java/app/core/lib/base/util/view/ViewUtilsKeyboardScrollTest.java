/*
 * Fakes a keyboard by reporting the top half of the window as the visible frame, and puts a
 * 50-pixel field at the bottom of the root. After registering ViewUtils.observeKeyboard it
 * dispatches two global layouts. The first must scroll the root up, and the second must leave the
 * scroll unchanged.
 */
package app.core.lib.base.util.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilsKeyboardScrollTest {

    @Test
    public void aSecondLayoutPassKeepsTheFieldAboveTheKeyboard() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        Activity activity = controller.get();
        // the keyboard covers the lower half of the window
        FrameLayout root = new FrameLayout(activity) {
            @Override
            public void getWindowVisibleDisplayFrame(Rect outRect) {
                // For example, with a root 800 pixels tall the visible frame ends at 400, so a
                // field spanning 750 to 800 lies under the keyboard.
                outRect.set(0, 0, getRootView().getWidth(), getRootView().getHeight() / 2);
            }
        };
        View field = new View(activity);
        root.addView(field, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50, Gravity.BOTTOM));
        // The content is set before setup, so the root is measured and laid out together with the
        // window.
        activity.setContentView(root);
        controller.setup();
        ShadowLooper.idleMainLooper();
        // Registered after setup and the looper drain, so the explicit dispatches below drive its
        // passes.
        ViewUtils.observeKeyboard(root, field, null, null);

        root.getViewTreeObserver().dispatchOnGlobalLayout();
        int scrolled = root.getScrollY();
        assertTrue(scrolled > 0);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        // The second pass must not add the offset again: the scroll is expected to stay stable,
        // not to accumulate.
        assertEquals(scrolled, root.getScrollY());
        controller.close();
    }
}
