package app.config.task;

import kotlin.coroutines.Continuation;

public interface Job2 {

    String getTag();

    int getIndex(boolean override);

    boolean isEnabled();

    void setEnabled(boolean isEnabled);

    long getDelay(int checkMode);

    /**
     * Suspending call; the result is delivered as a Boolean through the continuation.
     */
    Object awaitResult(Continuation<? super Boolean> continuation);
}
