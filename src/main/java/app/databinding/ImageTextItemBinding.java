/*
 * Abstract holder for a row's ImageView and TextView; a subclass finds both and the constructor
 * keeps them in final fields beside the root that the base class stores.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views of a row layout that its provider binds. */
public abstract class ImageTextItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Neither view is checked here, so a null passed in stays null.
   */
  public ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.subtitleView = subtitleView;
  }
}
