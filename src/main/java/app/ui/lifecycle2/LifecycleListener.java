/*
 * Callback contract that receives each lifecycle event together with its owner.
 */
package app.ui.lifecycle2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public interface LifecycleListener {

    void onStateChanged(LifecycleOwner owner, Lifecycle.Event event);
}
