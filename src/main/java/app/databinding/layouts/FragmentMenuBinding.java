/*
 * Binds the menu page: it looks up the list and the channel title and text rows by id, and shows
 * those two rows only while a channel item is set. Binding runs directly and synchronously from
 * the constructor and from setChannelItem, not through the library's rebind scheduling, so the
 * invalidate and pending hooks are empty.
 */
package app.databinding.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dlsj.mfwfyjl.R;

import app.settings.ui.MenuFragment;

/** The binding of the menu page (fragment_menu): its list and the channel row that [channelItem] fills. */
public class FragmentMenuBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  private final TextView channelTitle;

  @NonNull
  private final TextView channelText;

  @Nullable
  private MenuFragment.MenuItem channelItem;

  public FragmentMenuBinding(View root) {
    super(null, root, 0);
    this.recyclerView = root.findViewById(R.id.setana6_menu_list);
    this.channelTitle = root.findViewById(R.id.setana6_menu_channel_title);
    this.channelText = root.findViewById(R.id.setana6_menu_channel_text);
    setRootTag(root);
    // Runs once with channelItem still null, so both channel rows start out GONE.
    executeBindings();
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent && parent != null) parent.addView(root);
    return new FragmentMenuBinding(root);
  }

  @Nullable
  public MenuFragment.MenuItem getChannelItem() {
    return channelItem;
  }

  public void setChannelItem(@Nullable MenuFragment.MenuItem channelItem) {
    this.channelItem = channelItem;
    // Updates the views at once, so this must be called on the main thread.
    executeBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, so executePendingBindings never reaches executeBindings. setChannelItem is the
    // only path that refreshes the channel rows.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    int visibility = channelItem == null ? View.GONE : View.VISIBLE;
    channelTitle.setVisibility(visibility);
    channelText.setVisibility(visibility);
    // A null item hides both rows but leaves their earlier text in place. Setting an item again
    // shows the rows and overwrites that text.
    if (channelItem != null) {
      channelTitle.setText(channelItem.getTitle());
      channelText.setText(channelItem.getExtra());
    }
  }
}
