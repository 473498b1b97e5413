package app.main.ui.home.list.item;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The binding of the device, CPU and battery page (R.layout.jju). */
public class DeviceInfoBinding extends app.databinding.AdInfo2Binding {
  public DeviceInfoBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
