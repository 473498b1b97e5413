/*
 * Inflates a SimpleCardAdapter row, binds a NewsCard with a title, description and author, and
 * checks that each value appears in its own TextView. The views are found by id on the row, so the
 * test covers the layout ids as well as the binding.
 */
package app.ui.cards.holders;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.news.card.NewsCard;

import com.dlsj.mfwfyjl.R;

@RunWith(RobolectricTestRunner.class)
public class SimpleCardAdapterBindingTest {
    @Test
    public void newsCardRowIsBoundThroughTheGeneratedMapperAndShowsTheCard() {
        Application app = RuntimeEnvironment.getApplication();
        SimpleCardAdapter adapter = new SimpleCardAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(LayoutInflater.from(app), new FrameLayout(app));
        NewsCard card = new NewsCard();
        card.setTitle("Rain ahead");
        card.setDesc("Showers from noon");
        card.setAuthor("Desk");
        // The three fields carry distinct strings, so a value bound into the wrong view fails one
        // of the checks below.
        adapter.onBindViewHolder(holder, card);

        // Views are looked up by id on itemView instead of through a binding class, so a renamed
        // id in the layout breaks this test.
        assertEquals("Rain ahead", ((TextView) holder.itemView.findViewById(R.id.feed2_card_title)).getText().toString());
        assertEquals("Showers from noon", ((TextView) holder.itemView.findViewById(R.id.feed2_card_desc)).getText().toString());
        assertEquals("Desk", ((TextView) holder.itemView.findViewById(R.id.feed2_card_author)).getText().toString());
    }
}
