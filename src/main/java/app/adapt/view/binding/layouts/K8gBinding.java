package app.adapt.view.binding.layouts;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.view.binding.ActionLogger;

/** The binding of layout k8g: its root alone (the layout binds no views and takes no variables). */
public class K8gBinding extends ActionLogger {
  public K8gBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
