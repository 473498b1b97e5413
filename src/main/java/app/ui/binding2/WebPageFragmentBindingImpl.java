/*
 * Concrete web page fragment binding. mapBindings scans the root once and places the web view and
 * the reload view by their VIEW_IDS slots, and the constructor casts them into the base fields.
 * The view model is only stored, and every ViewDataBinding hook returns false or does nothing.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.browser.WebPageViewModel;
import com.dlsj.mfwfyjl.R;

/** The web page fragment's binding: its views by id; its view model held, bound to no view. */
public class WebPageFragmentBindingImpl extends WebPageFragmentBinding {
  /**
   * Slots 1 and 2 of the bindings array; the array has three entries, so both fit.
   */
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.web_page_view, 1);
    VIEW_IDS.put(R.id.web_page_reload, 2);
  }

  public WebPageFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
  }

  private WebPageFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts rely on the views at these ids having these types; a view of another type throws
    // ClassCastException here.
    super(bindingComponent, root, 0, (WebView) bindings[1], (View) bindings[2]);
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public void bindViewModel(@Nullable WebPageViewModel viewModel) {
    // Plain assignment: nothing is marked dirty, so no view refreshes from it.
    mViewModel = viewModel;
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
