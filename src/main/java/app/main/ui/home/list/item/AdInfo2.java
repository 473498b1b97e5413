package app.main.ui.home.list.item;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The binding of a layout that binds no views and takes no variables: its root alone. */
public class AdInfo2 extends app.databinding.view.binding.ActionLogger {
  public AdInfo2(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
