/*
 * Exposes the current activity and its foreground flag, a level against a maximum, a status code,
 * observable progress and elapsed time.
 */
package app.bootstrap;

import android.app.Activity;

import androidx.lifecycle.LiveData;

public interface ActivityStateProvider {
    boolean isForeground();

    Activity getCurrentActivity();

    int getLevel();

    int getStatusCode();

    int getMaxLevel();

    LiveData<Integer> observeProgress();

    long getElapsedTime();
}
