/*
 * Checks GridWidgetService's GridViewsFactory with one news card set as the widget provider's
 * entries. Cell 0 must show that card's hot word, and the last cell must show empty text.
 */
package com.welbetra;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;
import app.news.card.NewsCard;
import com.brabevia.widget.WidgetProvider;
import com.dlsj.mfwfyjl.R;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GridWidgetServiceCellTest {

  @Test
  public void eachCellShowsTheHotWordOfItsCardAndCellsPastTheCardsStayEmpty() {
    Application app = RuntimeEnvironment.getApplication();
    NewsCard rain = new NewsCard();
    rain.setHotWord("rain");
    WidgetProvider.Companion.setEntries(Arrays.asList(rain));

    // The factory is built directly, and onCreate is called by hand before any cell is requested.
    GridWidgetService.GridViewsFactory factory = new GridWidgetService.GridViewsFactory(app);
    factory.onCreate();

    // RemoteViews.apply inflates the cell into a real view with no parent, so its TextView can be
    // read.
    View first = factory.getViewAt(0).apply(app, null);
    assertEquals("rain", ((TextView) first.findViewById(R.id.widget_grid_word)).getText().toString());
    // With a single card, this passes only if getCount() exceeds 1, so that the last cell has no
    // card behind it and shows an empty word.
    View last = factory.getViewAt(factory.getCount() - 1).apply(app, null);
    assertEquals("", ((TextView) last.findViewById(R.id.widget_grid_word)).getText().toString());
  }
}
