/*
 * Holds process-wide static state: an initialization flag starting false and the Application,
 * which stays null until code assigns it.
 */
package app.core2;

import android.app.Application;

public final class AppGlobals {
    public static boolean initialized = false;
    public static Application application = null;
}
