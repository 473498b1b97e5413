/*
 * Runs a task inline when called on the main looper's thread; otherwise it posts the task through
 * MainHandler to run later.
 */
package app.bitmap.util;

import android.os.Looper;

public class MainThreadRunner {
    public static void runOnMainThread(Runnable task) {
        Looper looper = Looper.myLooper();
        Looper mainLooper = Looper.getMainLooper();
        boolean isMainThread = looper == mainLooper;
        if (isMainThread) {
            task.run();
        } else {
            MainHandler.postToMain(task);
        }
    }
}
