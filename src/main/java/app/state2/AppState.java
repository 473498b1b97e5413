/*
 * Static slots for the Application and a debuggable flag, which stay null and false until
 * assigned.
 */
package app.state2;

import android.app.Application;

public final class AppState
{
    public static Application application;

    public static boolean debuggable;
}
