/*
 * A callback that reports whether an open attempt succeeded.
 */
package app.ads.sdk.core.listener;

public interface AdOpenListener {

    void onOpen(boolean isSuccess);
}
