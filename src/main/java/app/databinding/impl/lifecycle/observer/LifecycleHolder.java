/*
 * A mutable holder exposing a single public LifecycleObserver field, initially null.
 */
package app.databinding.impl.lifecycle.observer;

import androidx.lifecycle.LifecycleObserver;

public final class LifecycleHolder {
  public LifecycleObserver observer;
}
