/*
 * Static helper that writes to java.util.logging under the given tag; its constructor throws, so
 * no instance is made.
 */
package net.jalvovia.client.logging;

import android.util.Log;

import java.util.logging.Level;
import java.util.logging.Logger;

public class JulLogger {
    
    public JulLogger() {
        throw new UnsupportedOperationException();
    }

    public static void log(int level, String tag, String message) {

        Logger logger = Logger.getLogger(tag);
        // Only Log.INFO maps to Level.INFO; every other level becomes WARNING.
        Level logLevel = level == Log.INFO ? Level.INFO : Level.WARNING;

        logger.log(logLevel, message);
    }
}
