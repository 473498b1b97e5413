/*
 * Abstract holder for a screen with a StateLayout wrapper, a retry view, a swipe-refresh layout, a
 * RecyclerView and a query TextView; a subclass finds these views and the constructor stores them
 * as final fields.
 */
package app.databinding.generated.layout;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** The views of the search list's layout (pvf) that RefreshListFragment binds. */
public abstract class PvfBinding extends ViewDataBinding {
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final View retryButton;

  @NonNull
  public final XSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView queryView;

  /**
   * StateLayout must be built by the subclass around its view before this call, because the
   * constructor takes the wrapper, not the view.
   */
  public PvfBinding(Object _bindingComponent, View _root, int _localFieldCount, StateLayout stateLayout, View retryButton, XSwipeRefreshLayout refreshLayout, RecyclerView recyclerView, TextView queryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateLayout = stateLayout;
    this.retryButton = retryButton;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.queryView = queryView;
  }

  /** The list's empty state: its retry view. */
  public static final class StateLayout {
    @NonNull
    public final View loading;

    /**
     * StateLayout keeps only the single view it is given, in the field named loading.
     */
    public StateLayout(View loading) {
      this.loading = loading;
    }
  }
}
