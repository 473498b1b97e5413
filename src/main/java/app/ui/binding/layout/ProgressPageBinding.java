/*
 * Declares the typed binding for the uf5 layout and inflates it through
 * ViewDataBinding.inflateInternal with the default component. The constructor receives a vertical
 * progress view and two text views from ProgressPageBindingImpl. It passes only component, root
 * and field count up to ViewDataBinding.
 */
package app.ui.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selradex.widget.progress.VerticalProgressView;
import com.dlsj.mfwfyjl.R;

public abstract class ProgressPageBinding extends ViewDataBinding {

  @NonNull
  public static ProgressPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingMapper maps R.layout.uf5 to code 3 and builds a ProgressPageBindingImpl when the
    // root tag matches, which is what this cast expects.
    return (ProgressPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.uf5, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public ProgressPageBinding(Object component, View root, int localFieldCount,
      VerticalProgressView mProgress, TextView tvDesc, TextView tvIndex) {
    super(component, root, localFieldCount);
  }
}
