/*
 * Binds one menu row. It looks up the switch, icon, title and extra by id, and when bound it
 * copies an item's title and extra and shows the switch only on toggle rows. setItem only stores
 * the item. The views change when executePendingBindings runs executeBindings, which the library
 * allows whenever an item is held.
 */
package app.databinding.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dlsj.mfwfyjl.R;

import app.settings.ui.MenuFragment;

/** The binding of a menu row (item_menu): the item's title and extra, and the switch with its icon on a toggle row. */
public class ItemMenuBinding extends ViewDataBinding {
  @NonNull
  public final View switchButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  private final TextView title;

  @NonNull
  private final TextView extra;

  @Nullable
  private MenuFragment.MenuItem item;

  public ItemMenuBinding(View root) {
    super(null, root, 0);
    this.switchButton = root.findViewById(R.id.setana6_menu_switch);
    this.icon = root.findViewById(R.id.setana6_menu_icon);
    this.title = root.findViewById(R.id.setana6_menu_title);
    this.extra = root.findViewById(R.id.setana6_menu_extra);
    setRootTag(root);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent && parent != null) parent.addView(root);
    return new ItemMenuBinding(root);
  }

  @Nullable
  public MenuFragment.MenuItem getItem() {
    return item;
  }

  public void setItem(@Nullable MenuFragment.MenuItem item) {
    // No rebind is requested here, so a caller must follow with executePendingBindings before the
    // row shows the new item.
    this.item = item;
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
    // Stays true while an item is held, so every executePendingBindings call binds the row again.
    return item != null;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With no item, the views keep whatever the last item put there.
    if (item == null) return;
    title.setText(item.getTitle());
    extra.setText(item.getExtra());
    // For example, a TYPE_TOGGLE item gets a visible switch, and any other type sets it GONE. The
    // icon is never set by this binding.
    switchButton.setVisibility(item.getType() == MenuFragment.MenuItem.TYPE_TOGGLE ? View.VISIBLE : View.GONE);
  }
}
