/*
 * Abstract holder shared by two layouts, so both must supply the same six views with compatible
 * types; a subclass passes them to the constructor.
 */
package app.main.ui.feed.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views of the video and image ad cards' layouts (vvn, lmp) that their card adapters hand to the ad. */
public abstract class MediaAdCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final ViewGroup startContainer;

  @NonNull
  public final ViewGroup endContainer;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final ImageView coverImage;

  /**
   * Fields are filled by position; unlike DetailAdCardBinding there is no priceView.
   */
  public MediaAdCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, ImageView thumbnailView, ViewGroup startContainer, ViewGroup endContainer, TextView tagView, ImageView coverImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.thumbnailView = thumbnailView;
    this.startContainer = startContainer;
    this.endContainer = endContainer;
    this.tagView = tagView;
    this.coverImage = coverImage;
  }
}
