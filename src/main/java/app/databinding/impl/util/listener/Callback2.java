/*
 * Declares no members, so implementing it only adds a type.
 */
package app.databinding.impl.util.listener;

public interface Callback2 {
}
