package app.ui.feature.main.mapper.bindings;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.view.binding.ActionLogger;

/** The binding of layout nxb, the clean flow's host. */
public class ToolbarBinding extends app.net.binding.CleanRootBinding {
  public ToolbarBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
