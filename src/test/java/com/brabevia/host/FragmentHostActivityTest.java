/*
 * Checks that a FragmentHostActivity that is already running takes the word of a later intent. The
 * companion's startActivity records an intent for "Weather", and the activity is built from that
 * intent. A second intent for "Rain" is recorded and delivered through newIntent. The list
 * fragment in the content container must then show "Rain".
 */
package com.brabevia.host;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import app.feature.page.viewmodel.RefreshListFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FragmentHostActivityTest {

  @Test
  public void aNewIntentShowsTheListOfItsOwnWord() {
    Application app = RuntimeEnvironment.getApplication();
    FragmentHostActivity.Companion.startActivity(app, "Weather");
    // The companion only records a started intent with the application; the test takes that intent
    // back and builds the activity from it.
    ActivityController<FragmentHostActivity> host = Robolectric.buildActivity(FragmentHostActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    FragmentHostActivity.Companion.startActivity(app, "Rain");
    Intent next = shadowOf(app).getNextStartedActivity();

    host.newIntent(next);
    // Idling lets the work posted by newIntent run before the fragment is looked up in the content
    // container.
    shadowOf(Looper.getMainLooper()).idle();
    RefreshListFragment list = (RefreshListFragment) host.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
    assertEquals("Rain", list.getBinding().queryView.getText().toString());
  }
}
