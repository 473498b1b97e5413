package app.ui.feature.main.mapper.bindings;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.view.binding.ActionLogger;

/** The binding of layout fog, the clean flow's test page. */
public class CardBinding extends app.net.binding.ProgressItemBinding {
  public CardBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
