/*
 * Checks that status bar padding grows a view's fixed layout height by the status bar's height,
 * even for a view that has no parent and has never been measured or laid out.
 */
package app.crash.window;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WindowStylerStatusBarPaddingTest {

    @Test
    public void aFixedHeightViewNotYetLaidOutKeepsItsHeightUnderTheStatusBar() {
        Context context = RuntimeEnvironment.getApplication();
        View bar = new View(context);
        bar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));

        WindowStyler.INSTANCE.applyStatusBarPadding(context, bar);
        // With a height of 120 and a status bar of h pixels, the expected height is 120 + h, so
        // the layout params grow by exactly the padding.
        assertEquals(120 + WindowStyler.INSTANCE.getStatusBarHeight(context), bar.getLayoutParams().height);
    }
}
