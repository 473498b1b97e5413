/*
 * Declares a list-screen contract: it builds Fragments by type or by tag with a key, and loads
 * sections and items, each result arriving as a Resource list through a ResultCallback.
 */
package app.ui.list;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.common.callback.Resource;
import app.common.callback.ResultCallback;
import app.store.auth.ConfigEntry;
import app.store.auth.Item;

public interface ListView {

    void setRefreshListener(ResultCallback<Boolean> listener);

    /**
     * kotlin.Deprecated warns only Kotlin callers; javac does not treat it as
     * java.lang.Deprecated.
     */
    @kotlin.Deprecated(message = "please custom app widget")
    boolean isCustomWidget();

    @kotlin.Deprecated(message = "please custom app widget")
    boolean hasLegacyWidget();

    Fragment createFragment(int type, String key);

    Fragment createFragmentByTag(String tag, String key);

    void loadSection(int sectionId, ResultCallback<Resource<List<ConfigEntry>>> callback);

    void loadItems(int itemId, ResultCallback<Resource<List<Item>>> callback);

    void loadAll(ResultCallback<Resource<List<Item>>> callback);

    boolean hasMore();

    void loadItemsOfSection(ConfigEntry section, int limit, ResultCallback<Resource<List<Item>>> callback);
}
