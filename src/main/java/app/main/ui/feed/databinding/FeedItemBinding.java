/*
 * Abstract holder of a news card's eight views, set once through the constructor by a subclass
 * built from the inflated layout; the card adapter reads the public final fields.
 */
package app.main.ui.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views of a news card's layout that its card adapter binds. */
public abstract class FeedItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView coverImage;

  /**
   * A plain View, so any view type in the layout can serve; closeButton likewise.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView brandNameText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final View closeButton;

  /**
   * Parameters map to fields by position; actionButton must be a TextView, while closeButton may
   * be any View.
   */
  public FeedItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ImageView coverImage, View divider, TextView brandNameText, TextView secondaryText, ImageView logoImage, TextView actionButton, View closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.divider = divider;
    this.brandNameText = brandNameText;
    this.secondaryText = secondaryText;
    this.logoImage = logoImage;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
  }
}
