package app.flow.state;

import ad.manager.core.AdRequest;

/**
 * 异步资源加载基类
 *
 */
public abstract class ReadyHandler extends StateManager {
    /**
     * 开始
     */
    public abstract void onBegin(AdRequest spirit);

    /**
     * 暂停
     */
    public abstract void onPause(AdRequest spirit);

    /**
     * 结束
     */
    public abstract void onStop(AdRequest spirit);

}
