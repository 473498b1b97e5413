/*
 * Declares a generic callback whose onResult receives one value of type T.
 */
package app.ads.callback;

public interface ValueCallback2<T> {
    void onResult(T value);
}
