/*
 * Declares what a news feed host must provide: fragments built from a channel and title or from an
 * app id and url, readiness and permission checks, and asynchronous loads of feed pages, channels,
 * category cards and per-item cards. Each load reports back through a ResultCallback carrying a
 * Resource-wrapped list.
 */
package app.binding.feed;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.news.card.NewsCard;
import app.news.card.PageItem;
import app.state.Resource;
import app.state.ResultCallback;

public interface FeedNavigator {

    Fragment newFragment(int channel, String title);

    void loadFeed(int channel, ResultCallback<Resource<List<PageItem>>> callback);

    void loadChannels(ResultCallback<Resource<List<NewsCard>>> callback);

    void loadItemsFor(PageItem item, int choice, ResultCallback<Resource<List<NewsCard>>> callback);

    Fragment createFragment(String appId, String url);

    boolean isReady();

    void checkPermission(ResultCallback<Boolean> callback);

    void loadCategory(int categoryFirst, ResultCallback<Resource<List<NewsCard>>> callback);

    /**
     * Both widget queries are marked deprecated, and their message points callers to a custom app
     * widget.
     */
    @kotlin.Deprecated(message = "please custom app widget")
    boolean isAppWidgetEnabled();

    @kotlin.Deprecated(message = "please custom app widget")
    boolean hasAppWidget();
}
