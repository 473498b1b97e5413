/*
 * Finds a fixed set of ad views in an inflated layout and exposes them as final fields through
 * ViewBinding. The banner, interstitial and reward subclasses inflate their own layouts through
 * inflateRoot and reuse the same lookups, so each of those layouts needs every id used here.
 */
package app.databinding.generated.ad;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dlsj.mfwfyjl.R;

/** The view binding of the native ad overlay's layout native_ad: the ad views that its renderer fills. */
public class NativeAdBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View closeButton;

  @NonNull
  public final View mark;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ViewGroup mediaContainer;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView title;

  NativeAdBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.closeButton = rootView.findViewById(R.id.close_button);
    this.mark = rootView.findViewById(R.id.mark);
    this.logo = rootView.findViewById(R.id.logo);
    this.mediaContainer = rootView.findViewById(R.id.media_container);
    this.actionButton = rootView.findViewById(R.id.action_button);
    this.title = rootView.findViewById(R.id.title);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return new NativeAdBinding(inflateRoot(inflater, R.layout.native_ad, parent, attachToParent));
  }

  static View inflateRoot(LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent provide layout parameters, while the add is done
    // explicitly below.
    View root = inflater.inflate(layoutId, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return root;
  }
}
