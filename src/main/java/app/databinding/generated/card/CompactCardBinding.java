/*
 * Abstract holder with a title TextView, an author TextView and an ImageView, which a subclass
 * hands in and which are stored unchanged.
 */
package app.databinding.generated.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views of a news card's layout that its card adapter binds. */
public abstract class CompactCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView image;

  /**
   * Keep title before author, because swapping them compiles without complaint.
   */
  public CompactCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView author, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.author = author;
    this.image = image;
  }
}
