/*
 * Creates a feed item holder, binds a NewsCard that has a title, and checks through the holder's
 * generated binding that the title view is visible and shows that text.
 */
package app.ui.cards.holders;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.base.view.BindingAdapter2;
import app.main.ui.feed.databinding.FeedItemBinding;
import app.news.card.NewsCard;

@RunWith(RobolectricTestRunner.class)
public class FeedItemAdapterTitleTest {
    @Test
    public void aCardWithATitleShowsIt() {
        Application app = RuntimeEnvironment.getApplication();
        FeedItemAdapter adapter = new FeedItemAdapter();
        // This adapter's onCreateViewHolder takes an inflater and a parent, not RecyclerView's
        // parent and view type.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(LayoutInflater.from(app), new FrameLayout(app));
        NewsCard card = new NewsCard();
        card.setTitle("Rain ahead");
        adapter.onBindViewHolder(holder, card);

        // The holder is cast to BindingViewHolder to reach its binding. The test fails with a
        // ClassCastException if the adapter returns another holder type.
        FeedItemBinding binding = (FeedItemBinding) ((BindingAdapter2.BindingViewHolder<?, ?>) holder).getBinding();
        assertEquals(View.VISIBLE, binding.titleText.getVisibility());
        assertEquals("Rain ahead", binding.titleText.getText().toString());
    }
}
