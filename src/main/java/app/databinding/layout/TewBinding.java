package app.databinding.layout;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.view.binding.ActionLogger;

/** The binding of layout tew: its root alone (the layout binds no views and takes no variables). */
public class TewBinding extends ActionLogger {
  public TewBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
