/*
 * Declares a memberless interface, so implementing classes take on no methods from it.
 */
package app.ads.sdk;

public interface EmptyAdMarker {
}
