package app.databinding.layout;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.view.binding.ActionLogger;

/** The binding of layout cq1: its root alone (the layout binds no views and takes no variables). */
public class Cq1Binding extends ActionLogger {
  public Cq1Binding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
