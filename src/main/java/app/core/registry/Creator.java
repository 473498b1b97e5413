package app.core.registry;

import android.content.Context;

/** Makes the object of a registry entry, for a context. */
public interface Creator {
    Object create(Context context);
}
