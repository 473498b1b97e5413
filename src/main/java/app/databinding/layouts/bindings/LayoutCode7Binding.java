package app.databinding.layouts.bindings;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.view.binding.ActionLogger;

/** The binding of layout eh7: its root alone (the layout binds no views and takes no variables). */
public class LayoutCode7Binding extends ActionLogger {
  public LayoutCode7Binding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
