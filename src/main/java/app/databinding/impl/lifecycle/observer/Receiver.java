/*
 * An empty interface passed as the receiver argument to ActivityBridge.register.
 */
package app.databinding.impl.lifecycle.observer;

public interface Receiver {
}
