/*
 * Abstract binding base for the Wi-Fi home layout R.layout.rl8. It holds the image, the banner,
 * the fragment container, the action and status texts and the list that a subclass passes in. Each
 * field is final and set only in the constructor.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

/** The views of the Wi-Fi home's layout (R.layout.rl8) that its page binds. */
public abstract class BannerBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView statusText;

  /**
   * The parameter order must match the subclass call. Views of the same type, such as the two
   * texts, are told apart only by position, so swapping them still compiles.
   */
  protected BannerBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView image,
      Banner bannerView, FrameLayout fragmentContainer, TextView actionText, RecyclerView recyclerView,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.bannerView = bannerView;
    this.fragmentContainer = fragmentContainer;
    this.actionText = actionText;
    this.recyclerView = recyclerView;
    this.statusText = statusText;
  }
}
