/*
 * Abstract holder for a row's LinearLayout and TextView; a subclass finds both views and hands
 * them, with the root, to the constructor, which keeps them in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views of a row layout that its provider binds. */
public abstract class AlignedTextItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView textView;

  public AlignedTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView textView) {
    // _localFieldCount sizes ViewDataBinding's tracking of observable fields, and zero tracks
    // none.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.textView = textView;
  }
}
