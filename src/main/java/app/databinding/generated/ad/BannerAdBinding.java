package app.databinding.generated.ad;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dlsj.mfwfyjl.R;

/** The view binding of the banner ad overlay's layout banner_ad, with the views of native_ad. */
public class BannerAdBinding extends NativeAdBinding {
  private BannerAdBinding(@NonNull View rootView) {
    super(rootView);
  }

  @NonNull
  public static BannerAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return new BannerAdBinding(inflateRoot(inflater, R.layout.banner_ad, parent, attachToParent));
  }
}
