/*
 * Abstract holder for a card's title and author TextViews, a LinearLayout of images and three
 * ImageViews; a subclass finds them and the constructor stores each one as a final field.
 */
package app.databinding.generated;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views of a news card's layout that its card adapter binds. */
public abstract class CardBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView author;

  @NonNull
  public final LinearLayout imageList;

  @NonNull
  public final ImageView imageCover1;

  @NonNull
  public final ImageView imageCover2;

  @NonNull
  public final ImageView imageCover3;

  /**
   * Views are matched by position, so imageCover1 to imageCover3 must arrive in the order the
   * fields name them; swapping them, or swapping title and author, compiles without complaint.
   */
  public CardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView author, LinearLayout imageList, ImageView imageCover1, ImageView imageCover2, ImageView imageCover3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.author = author;
    this.imageList = imageList;
    this.imageCover1 = imageCover1;
    this.imageCover2 = imageCover2;
    this.imageCover3 = imageCover3;
  }
}
