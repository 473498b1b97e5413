/*
 * A Listener that keeps a reference to another Listener in its public delegate field.
 */
package app.databinding.impl.lifecycle.observer;

public final class DelegatingListener implements Listener {
  public final Listener delegate;

  public DelegatingListener(final LifecycleHolder holder, final Listener delegate) {
    this.delegate = delegate;
  }
}
