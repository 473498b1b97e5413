package app.databinding.layout;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.view.binding.ActionLogger;

/** The binding of layout okp: its root alone (the layout binds no views and takes no variables). */
public class OkpBinding extends ActionLogger {
  public OkpBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
