/*
 * Declares a final class that implements Listener and adds no members.
 */
package app.binding.mapper2;

import app.databinding.impl.lifecycle.observer.Listener;

public final class NoopBindingMapper implements Listener {
}
