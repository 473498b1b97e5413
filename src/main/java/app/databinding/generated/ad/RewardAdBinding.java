package app.databinding.generated.ad;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dlsj.mfwfyjl.R;

/** The view binding of the reward ad overlay's layout reward_ad, with the views of native_ad. */
public class RewardAdBinding extends NativeAdBinding {
  private RewardAdBinding(@NonNull View rootView) {
    super(rootView);
  }

  @NonNull
  public static RewardAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return new RewardAdBinding(inflateRoot(inflater, R.layout.reward_ad, parent, attachToParent));
  }
}
