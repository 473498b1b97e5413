/*
 * Holds the tab strip, pager, progress bar and retry view of the tabs layout as final fields, each
 * set once by the constructor. A fragment reaches each view through this binding after the layout
 * is inflated. The empty view is wrapped in its own holder, so callers read it as
 * viewInclude1.emptyLayout.
 */
package app.core.client.ui.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** The views of the channel tabs' layout (ax8) that TabPagerFragment binds. */
public abstract class FragmentTabsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EmptyLayout viewInclude1;

  /**
   * The views arrive already looked up by the concrete binding, and this constructor only stores
   * them.
   */
  public FragmentTabsBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, ViewPager viewPager, ProgressBar progressBar, EmptyLayout viewInclude1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.progressBar = progressBar;
    this.viewInclude1 = viewInclude1;
  }

  /** The tabs' empty view, tapped to retry. */
  public static final class EmptyLayout {
    @NonNull
    public final View emptyLayout;

    public EmptyLayout(View emptyLayout) {
      this.emptyLayout = emptyLayout;
    }
  }
}
