package app.core.search.page.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of the search screen's layout (R.layout.ht5): back, the query input and the search button. */
public abstract class SearchBinding extends ViewDataBinding {
  @NonNull
  public final View backButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final View searchButton;

  protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backButton, EditText searchInput, View searchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.searchInput = searchInput;
    this.searchButton = searchButton;
  }
}
