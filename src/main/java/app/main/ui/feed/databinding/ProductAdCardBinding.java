package app.main.ui.feed.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views of the product ad card's layout (nqi) that its card adapter hands to the ad. */
public abstract class ProductAdCardBinding extends ViewDataBinding {
  @NonNull
  public final ViewGroup startContainer;

  @NonNull
  public final ViewGroup endContainer;

  public ProductAdCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewGroup startContainer, ViewGroup endContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startContainer = startContainer;
    this.endContainer = endContainer;
  }
}
