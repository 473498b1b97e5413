/*
 * Tests the search screen's two exits. Both tests open SearchActivity and advance the main looper
 * 600 ms first. Pressing the back control with "tide" typed saves it as the widget state's title
 * and finishes the activity. A search action from the keyboard with the same text shows a toast
 * and leaves the activity open.
 */
package com.cylanex.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import com.brabevia.widget.WidgetProvider;
import com.dlsj.mfwfyjl.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityQueryTest {

  /**
   * Builds SearchActivity from an explicit intent and runs its posted work, so each test starts
   * from a settled screen.
   */
  private SearchActivity open() {
    SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
    // The keyboard is asked for once the layout has settled (its service's name is hidden: no keyboard here).
    ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
    return activity;
  }

  @Test
  public void backSavesTheTypedQueryAsTheWidgetsWord() {
    SearchActivity activity = open();
    ((EditText) activity.findViewById(R.id.search_input)).setText("tide");
    // The widget state is read straight after this click with no idling, so the word has to be
    // saved within the click handler itself.
    activity.findViewById(R.id.search_back).performClick();

    assertEquals("tide", WidgetProvider.Companion.getState().getTitle());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void aSearchWithoutTheContentIdStaysWithAToast() {
    SearchActivity activity = open();
    EditText input = activity.findViewById(R.id.search_input);
    input.setText("tide");
    // The editor action here plays the role of the keyboard's search key.
    input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

    // A toast must exist and the activity must still be running, so the search stops here instead
    // of moving to another screen.
    assertNotNull(ShadowToast.getLatestToast());
    assertFalse(activity.isFinishing());
  }
}
