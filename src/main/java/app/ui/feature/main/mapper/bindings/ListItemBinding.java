package app.ui.feature.main.mapper.bindings;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.view.binding.ActionLogger;

/** The binding of layout pny, the clean flow's first page. */
public class ListItemBinding extends app.net.binding.CounterBinding {
  public ListItemBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
