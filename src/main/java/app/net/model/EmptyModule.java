/*
 * Memberless Listener implementation; instances carry only the interface type.
 */
package app.net.model;

import app.databinding.impl.lifecycle.observer.Listener;

public final class EmptyModule implements Listener {}
