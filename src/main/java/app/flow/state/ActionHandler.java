/*
 * Abstract StateManager whose subclasses implement begin, pause, stop and start; unlike the other
 * hooks, onStop takes four strings rather than a request.
 */
package app.flow.state;

import ad.manager.core.AdRequest;
import ad.manager.core.ViewHost;

/**
 * 异步资源加载基类
 *
 */
public abstract class ActionHandler extends StateManager {
    /**
     * Public and initially null; nothing in this class assigns or reads it.
     */
    public Transition transition;

    /**
     * 开始
     */
    abstract public void onBegin(AdRequest params, ViewHost callback);

    /**
     * 暂停
     */
    abstract public void onPause(AdRequest spirit);

    /**
     * 结束后处理
     */
    abstract public void onStop(String interacted, String typeName, String uniqueId, String imagePath);

    /**
     * 开始
     */
    abstract public void onStart();
}
