/*
 * Task contract over StateManager: begin, pause with a ViewHost, and stop, all abstract.
 */
package app.flow.state;

import ad.manager.core.AdRequest;
import ad.manager.core.ViewHost;

/**
 *  异步任务
 *
 */
public abstract class TaskHandler extends StateManager {
    public abstract void onBegin(AdRequest spirit);

    public abstract void onPause(AdRequest spirit, ViewHost callback);

    public abstract void onStop(AdRequest spirit);
}
