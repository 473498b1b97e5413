/*
 * Checks that FontScaleTextView2 resizes itself from its base size when the shared
 * FontScaleManager level changes while it is attached, and keeps its size once its window is
 * removed. Level changes are delivered through the main looper, so the looper is idled after each
 * one. The @After method resets the process-wide level to 0 for other tests.
 */
package app.widget.fontscale;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.TypedValue;
import androidx.appcompat.widget.fontscale.FontScaleManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FontScaleTextView2ScalesTextTest {

  @After
  public void resetLevel() {
    FontScaleManager.getInstance().setFontLevel(0);
    // Idling delivers the reset before the next test starts.
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void anAttachedViewFollowsTheAppFontLevelAndADetachedOneDoesNot() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    FontScaleTextView2 view = new FontScaleTextView2(activity);
    view.setBaseTextSize(TypedValue.COMPLEX_UNIT_PX, 20f);
    activity.setContentView(view);
    ShadowLooper.idleMainLooper();

    FontScaleManager.getInstance().setFontLevel(2);
    ShadowLooper.idleMainLooper();
    // At level 2 the 20px base becomes 28px, a factor of 1.4.
    assertEquals(28f, view.getTextSize(), 0.01f);

    // Removing the decor view detaches the text view, so the level-1 change that follows must
    // leave the size at 28 and not recompute it.
    activity.getWindowManager().removeViewImmediate(activity.getWindow().getDecorView());
    FontScaleManager.getInstance().setFontLevel(1);
    ShadowLooper.idleMainLooper();
    assertEquals(28f, view.getTextSize(), 0.01f);
  }
}
