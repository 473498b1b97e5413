/*
 * Abstract holder of the detail ad card's seven views; a subclass built from the inflated layout
 * passes each view to the constructor, which stores it in a public final field for the adapter to
 * read.
 */
package app.main.ui.feed.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views of the detail ad card's layout (sc3) that its card adapter hands to the ad. */
public abstract class DetailAdCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView thumbnailView;

  /**
   * Typed as ViewGroup, so any container in the layout fits; endContainer likewise.
   */
  @NonNull
  public final ViewGroup startContainer;

  @NonNull
  public final ViewGroup endContainer;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final ImageView coverImage;

  /**
   * Fields are filled by position; two same-typed arguments swapped still compile but bind the
   * wrong views. The first three arguments go unchanged to ViewDataBinding.
   */
  public DetailAdCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, ImageView thumbnailView, ViewGroup startContainer, ViewGroup endContainer, TextView priceView, TextView tagView, ImageView coverImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.thumbnailView = thumbnailView;
    this.startContainer = startContainer;
    this.endContainer = endContainer;
    this.priceView = priceView;
    this.tagView = tagView;
    this.coverImage = coverImage;
  }
}
