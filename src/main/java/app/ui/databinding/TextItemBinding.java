/*
 * Abstract binding base that holds a title text view and a content text view passed in by a
 * subclass; it only stores them and forwards the rest to ViewDataBinding.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views of a row layout that its provider binds. */
public abstract class TextItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView content;

  public TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.content = content;
  }
}
