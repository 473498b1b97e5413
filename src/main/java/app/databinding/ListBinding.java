/*
 * Abstract holder for a list screen's swipe-refresh layout, its RecyclerView and an EmptyState
 * wrapper around one view; a subclass supplies all three and the constructor stores them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** The views of a channel's list layout (qwi) that ListFragment binds. */
public abstract class ListBinding extends ViewDataBinding {
  @NonNull
  public final XSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EmptyState emptyState;

  /**
   * The subclass must build the EmptyState around its view before this call, since the constructor
   * takes the wrapper rather than the view itself.
   */
  public ListBinding(Object _bindingComponent, View _root, int _localFieldCount, XSwipeRefreshLayout refreshLayout, RecyclerView recyclerView, EmptyState emptyState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyState = emptyState;
  }

  /** The list's empty state: its view, tapped to retry. */
  public static final class EmptyState {
    @NonNull
    public final View emptyView;

    /**
     * EmptyState only stores the view it is given; it is a plain holder with no behaviour of its
     * own.
     */
    public EmptyState(View emptyView) {
      this.emptyView = emptyView;
    }
  }
}
