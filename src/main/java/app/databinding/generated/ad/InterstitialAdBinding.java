package app.databinding.generated.ad;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dlsj.mfwfyjl.R;

/** The view binding of the interstitial ad overlay's layout interstitial_ad, with the views of native_ad. */
public class InterstitialAdBinding extends NativeAdBinding {
  private InterstitialAdBinding(@NonNull View rootView) {
    super(rootView);
  }

  @NonNull
  public static InterstitialAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return new InterstitialAdBinding(inflateRoot(inflater, R.layout.interstitial_ad, parent, attachToParent));
  }
}
