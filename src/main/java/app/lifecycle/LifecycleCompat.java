/*
 * Static helper that returns a lifecycle registry owner's lifecycle by calling that owner's own
 * getLifecycle.
 */
package app.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistryOwner;

public final class LifecycleCompat
{
	@NonNull
	public static Lifecycle $default$getLifecycle(LifecycleRegistryOwner thisObj)
	{
		return thisObj.getLifecycle();
	}
}
