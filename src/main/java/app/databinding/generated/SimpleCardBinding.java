/*
 * Abstract holder for a card's three TextViews, title, description and author, which a subclass
 * passes in and which are stored as final fields.
 */
package app.databinding.generated;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views of a news card's layout that its card adapter binds. */
public abstract class SimpleCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView author;

  /**
   * All three parameters are TextViews, so their order alone decides which field gets which view.
   */
  public SimpleCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView desc, TextView author) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.desc = desc;
    this.author = author;
  }
}
