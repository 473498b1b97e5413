/*
 * Looks up the overlay guide's title and message views once, by id, so callers read them as fields
 * instead of searching the view tree each time.
 */
package app.ui.overlay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dlsj.mfwfyjl.R;

/** The views of the overlay guide (layout overlay_guide): its title and message. */
public class DialogViewHolder implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  public DialogViewHolder(@NonNull View root) {
    this.root = root;
    this.titleView = root.findViewById(R.id.setana6_guide_title);
    this.messageView = root.findViewById(R.id.setana6_guide_message);
  }

  @NonNull
  public static DialogViewHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the holder always gets the layout's own root.
    // When attachToParent is set and a parent exists, the root is added afterwards; a null parent
    // leaves the view detached.
    View root = inflater.inflate(R.layout.overlay_guide, parent, false);
    if (attachToParent && parent != null) parent.addView(root);
    return new DialogViewHolder(root);
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }
}
