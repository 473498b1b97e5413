/*
 * Checks that both TextLayoutUtils text helpers add exactly one child row to the layout when the
 * text is null, so a null input still leaves a line in place.
 */
package app.ui.autosize;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextLayoutUtilsTest {

  @Test
  public void noTextAddsAnEmptyLine() {
    LinearLayout layout = new LinearLayout(RuntimeEnvironment.getApplication());

    // A fresh LinearLayout starts with no children, so a count of 1 means the helper added exactly
    // one view.
    TextLayoutUtils.setText(null, layout);

    assertEquals(1, layout.getChildCount());
  }

  @Test
  public void noMultiLineTextAddsAnEmptyLine() {
    LinearLayout layout = new LinearLayout(RuntimeEnvironment.getApplication());

    TextLayoutUtils.addMultiLineText(null, layout);

    assertEquals(1, layout.getChildCount());
  }
}
