/*
 * Puts a top notch of 80 pixels into the decor view's last window insets and forces the SDK level
 * to 28. It then checks that the safe area's top is the visible frame's top plus the cutout.
 */
package app.display.cutout;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DisplayCutoutHelperApi28Test {

    @Test
    public void onApi28TheSafeAreaLeavesOutThePlatformCutout() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        View decor = activity.getWindow().getDecorView();
        // the window's insets as the platform gives them on a phone with a notch at the top
        WindowInsets insets = new WindowInsets.Builder()
                .setDisplayCutout(new DisplayCutout(Insets.of(0, 80, 0, 0), null, new Rect(100, 0, 200, 80), null, null))
                .build();
        // Written straight into the view root, since the test has no real display to report a
        // cutout.
        ReflectionHelpers.setField(decor.getViewRootImpl(), "mLastWindowInsets", insets);
        Rect frame = new Rect();
        // The visible frame's top is the base; with a top of 0 the expected safe top is 80.
        decor.getWindowVisibleDisplayFrame(frame);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to P so the API 28 path is taken; the old value is put back in finally
        // because the static field outlives this test.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            assertEquals(frame.top + 80, DisplayCutoutHelper.getSafeInsets(activity).top);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
            controller.close();
        }
    }
}
