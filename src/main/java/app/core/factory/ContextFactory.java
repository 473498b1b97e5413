package app.core.factory;

import android.content.Context;

import app.core.registry.Creator;
import app.ui.lifecycle.key.LifecycleKey;

public class ContextFactory implements Creator {
    
    /**
     * Creates a new, default instance of the object.
     */
    @Override
    public Object create(Context context) {
        return new LifecycleKey();
    }
}
