/*
 * Tests what a widget update draws and where its taps lead. With a word set, creating a widget
 * fills the weekday field with today's name and the word field with the word, and tapping the word
 * starts SearchActivity. With an empty word and one card whose hot word is "rain", tapping another
 * part of the widget starts FragmentHostActivity. That activity's list fragment must then show
 * "rain" in its query view.
 */
package com.brabevia.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import app.feature.page.viewmodel.RefreshListFragment;
import app.news.card.NewsCard;
import com.brabevia.host.FragmentHostActivity;
import com.cylanex.search.SearchActivity;
import com.dlsj.mfwfyjl.R;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetProviderUpdateTest {

  @Test
  public void theUpdateFillsTheDateAndTheWordWhoseTapOpensTheSearch() {
    Application app = RuntimeEnvironment.getApplication();
    WidgetProvider.Companion.setText("weather");
    ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    int id = widgets.createWidgets(WidgetProvider.class, R.layout.o3a, 1)[0];
    View view = widgets.getViewFor(id);

    // getWeekdays leaves slot 0 empty and fills slots 1 to 7 from Sunday to Saturday, matching
    // Calendar.DAY_OF_WEEK, so on a Tuesday (3) this reads slot 3.
    String weekday = DateFormatSymbols.getInstance().getWeekdays()[Calendar.getInstance().get(Calendar.DAY_OF_WEEK)];
    assertEquals(weekday, ((TextView) view.findViewById(R.id.s13)).getText().toString());
    TextView word = view.findViewById(R.id.bq0);
    assertEquals("weather", word.getText().toString());

    word.performClick();
    // The click's pending intent is recorded with the application, so the component of the next
    // started intent tells which activity opened.
    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
  }

  @Test
  public void withNoWordItsTapOpensTheListHostWithTheFirstCardsWord() {
    Application app = RuntimeEnvironment.getApplication();
    // With an empty word, the widget falls back to the first card's hot word.
    WidgetProvider.Companion.setText("");
    NewsCard card = new NewsCard();
    card.setHotWord("rain");
    WidgetProvider.Companion.setEntries(Collections.singletonList(card));
    ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    int id = widgets.createWidgets(WidgetProvider.class, R.layout.o3a, 1)[0];
    widgets.getViewFor(id).findViewById(R.id.rk5).performClick();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(FragmentHostActivity.class.getName(), started.getComponent().getClassName());

    // The recorded intent is given to a real activity build so that the word it carries reaches
    // the fragment, and close tears the activity down before the next test.
    ActivityController<FragmentHostActivity> host = Robolectric.buildActivity(FragmentHostActivity.class, started).setup();
    shadowOf(Looper.getMainLooper()).idle();
    RefreshListFragment list = (RefreshListFragment) host.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
    assertEquals("rain", list.getBinding().queryView.getText().toString());
    host.close();
  }
}
