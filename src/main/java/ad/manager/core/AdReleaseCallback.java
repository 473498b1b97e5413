/*
 * Receives release notices; AdSlot2.destroyWith calls onCancelled during destruction.
 */
package ad.manager.core;

public interface AdReleaseCallback {
    void onCancelled();

    void onDestroyed();
}
