/*
 * Declares an interface with no members, so implementing it adds no obligations.
 */
package app.ads.sdk;

public interface EmptyAdHolder {
}
