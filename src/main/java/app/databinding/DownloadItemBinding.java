/*
 * Abstract holder for a row with an icon, three text views and a ProgressBar; a subclass finds
 * them and this constructor stores each one in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views of a row layout that its provider binds. */
public abstract class DownloadItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView percentView;

  /**
   * Arguments are taken by position, and the three TextViews can be swapped without a type error,
   * so pass name, description and percent in that order.
   */
  public DownloadItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView nameView, TextView descView, ProgressBar progressBar, TextView percentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.nameView = nameView;
    this.descView = descView;
    this.progressBar = progressBar;
    this.percentView = percentView;
  }
}
