/*
 * Declares the typed binding for the qmc layout, which holds two plain text views, an
 * AppCompatTextView and a RecyclerView. inflate builds it through ViewDataBinding.inflateInternal
 * with the default component. The constructor takes those views from RecyclerPageBindingImpl and
 * passes component, root and field count to ViewDataBinding.
 */
package app.ui.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dlsj.mfwfyjl.R;

public abstract class RecyclerPageBinding extends ViewDataBinding {

  @NonNull
  public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Layout qmc is code 2 in DataBindingMapper, which returns a RecyclerPageBindingImpl for a
    // matching root tag.
    return (RecyclerPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.qmc, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public RecyclerPageBinding(Object component, View root, int localFieldCount,
      TextView tvDesc, AppCompatTextView tvTitle, RecyclerView mRecycler, TextView tvIndex) {
    super(component, root, localFieldCount);
  }
}
