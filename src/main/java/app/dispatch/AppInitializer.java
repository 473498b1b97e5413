/*
 * Subclasses implement initialize to set up with the Application and report success.
 */
package app.dispatch;

import android.app.Application;

public abstract class AppInitializer {

    public abstract boolean initialize(Application app);
}
