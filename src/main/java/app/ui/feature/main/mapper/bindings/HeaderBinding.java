package app.ui.feature.main.mapper.bindings;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.view.binding.ActionLogger;

/** The binding of layout nxf: its root alone (the layout binds no views and takes no variables). */
public class HeaderBinding extends ActionLogger {
  public HeaderBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
