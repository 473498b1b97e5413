/*
 * Tests the widget's once-a-minute refresh and its refresh tap, where the companion's text is the
 * word shown. The first test disables the provider, changes the word and advances the main looper
 * 61 seconds to see the word unchanged. It then enables the provider, changes the word again, and
 * sees the new word after another 61 seconds. The second test empties the card entries, taps the
 * refresh control, and expects the current word at once and a state type of 1. Both tests end with
 * the disabled broadcast, so their refresh is stopped.
 */
package com.brabevia.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.TextView;

import com.dlsj.mfwfyjl.R;


import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WidgetProviderEnabledRefreshTest {
  @Test
  public void aWidgetRefreshesEachMinuteFromItsEnablingUntilItsDisabling() {
    Application app = RuntimeEnvironment.getApplication();
    WidgetProvider.Companion.setText("sun");
    ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    // createWidgets runs the provider's update while the word is "sun", which is why "sun" still
    // shows after the disabled broadcast.
    int id = widgets.createWidgets(WidgetProvider.class, R.layout.o3a, 1)[0];
    WidgetProvider provider = new WidgetProvider();
    // the last widget removed: its refresh stops
    provider.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
    WidgetProvider.Companion.setText("snow");
    // 61 seconds is one minute plus one second, enough for a refresh tick to fire if one were
    // still scheduled.
    ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
    assertEquals("sun", word(widgets, id));

    // a widget placed again: from the next minute on it shows the current word
    provider.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
    WidgetProvider.Companion.setText("rain");
    // After enabling, the same 61 seconds is enough for the first refresh to draw "rain".
    ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
    assertEquals("rain", word(widgets, id));
    provider.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
  }

  @Test
  public void itsRefreshTapWithNoCardsShowsTheCurrentWordAtOnce() {
    Application app = RuntimeEnvironment.getApplication();
    WidgetProvider.Companion.setEntries(Collections.emptyList());
    WidgetProvider.Companion.setText("sun");
    ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    int id = widgets.createWidgets(WidgetProvider.class, R.layout.o3a, 1)[0];

    WidgetProvider.Companion.setText("hail");
    widgets.getViewFor(id).findViewById(R.id.k_p).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals("hail", word(widgets, id));
    // After a tap with an empty list of cards, the state's type must be 1.
    assertEquals(1, WidgetProvider.Companion.getState().getType());
    new WidgetProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
  }

  /**
   * Reads the word's text view from the view that the shadow manager inflated for the widget.
   */
  private static String word(ShadowAppWidgetManager widgets, int id) {
    return ((TextView) widgets.getViewFor(id).findViewById(R.id.bq0)).getText().toString();
  }
}
