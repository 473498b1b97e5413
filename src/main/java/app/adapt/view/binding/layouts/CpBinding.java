package app.adapt.view.binding.layouts;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.view.binding.ActionLogger;

/** The binding of layout cp: its root alone (the layout binds no views and takes no variables). */
public class CpBinding extends ActionLogger {
  public CpBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
