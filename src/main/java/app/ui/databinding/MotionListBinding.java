/*
 * Abstract binding for a layout built around a MotionLayout and a ConstraintLayout, exposing a
 * title, subtitle and detail text, an icon and a RecyclerView. A subclass passes the views to the
 * constructor, which keeps seven of them in final fields. inflate creates the binding from layout
 * R.layout.ndb with the default component.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dlsj.mfwfyjl.R;

public abstract class MotionListBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final MotionLayout motionRoot;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final RecyclerView itemList;

  /**
   * Arguments are matched by position, so a subclass must pass views in exactly this order;
   * swapping two TextViews would compile but bind the wrong views.
   */
  public MotionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout extraLayout, TextView titleText, TextView extraLabel, MotionLayout motionRoot,
      ConstraintLayout constraintRoot, ImageView extraIcon, ImageView arrowIcon, ImageView backIcon,
      ImageView iconImage, TextView subtitleText, TextView detailText, RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.motionRoot = motionRoot;
    this.constraintRoot = constraintRoot;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.itemList = itemList;
  }

  @NonNull
  public static MotionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; attachToRoot controls whether the inflated view joins
    // root.
    return ViewDataBinding.<MotionListBinding>inflateInternal(inflater, R.layout.ndb, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
