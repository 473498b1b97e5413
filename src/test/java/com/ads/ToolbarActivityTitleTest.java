/*
 * Checks that ToolbarActivity forwards setTitle to the Toolbar with id g9x inside its app_bar
 * view.
 */
package com.ads;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.widget.Toolbar;
import com.dlsj.mfwfyjl.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolbarActivityTitleTest {

  @Test
  public void titleGoesToItsToolbar() {
    // Only create() is run, so the title must reach the toolbar without the activity being started
    // or resumed.
    ToolbarActivity activity = Robolectric.buildActivity(ToolbarActivity.class).create().get();
    activity.setTitle("Usage");
    Toolbar toolbar = activity.findViewById(R.id.app_bar).findViewById(R.id.g9x);
    assertEquals("Usage", toolbar.getTitle().toString());
  }
}
