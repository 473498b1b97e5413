/*
 * Gives static access to one Handler taken from MessageDispatcher.getInstance(). The handler is
 * held in a nested holder class, so it is fetched the first time any method here needs it, and all
 * three helpers post to or return that same instance.
 */
package app.bitmap.util;

import android.os.Handler;

import app.display.MessageDispatcher;

public class MainHandler {

    public static class HandlerHolder {
        private static final Handler mainHandler = MessageDispatcher.getInstance();

        private HandlerHolder() {
        }

        public static Handler getHandler() {
            return mainHandler;
        }
    }

    public static void postToMain(Runnable runnable) {
        HandlerHolder.getHandler().post(runnable);
    }

    public static void postDelayedToMain(Runnable runnable, long delayMillis) {
        HandlerHolder.getHandler().postDelayed(runnable, delayMillis);
    }

    public static Handler getMainHandler() {
        return HandlerHolder.getHandler();
    }

}
