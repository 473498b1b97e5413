/*
 * Lifecycle contract over StateManager in which all six per-request hooks are abstract, so a
 * concrete subclass must implement each one.
 */
package app.flow.state;

import ad.manager.core.AdRequest;

/**
 * 资源加载器
 *
 */
public abstract class LifecycleHandler extends StateManager {
    public abstract void onEnter(AdRequest spirit);

    public abstract void onLeave(AdRequest spirit);

    public abstract void onBegin(AdRequest spirit);

    public abstract void onPause(AdRequest spirit);

    public abstract void onResume(AdRequest spirit);

    public abstract void onStop(AdRequest spirit);

}
