/*
 * Loader base on StateManager with per-request hooks. Only onBegin and onResume are abstract, and
 * every other hook defaults to doing nothing, so subclasses override just the steps they need.
 */
package app.flow.state;

import ad.manager.core.AdRequest;
import ad.manager.core.ViewHost;

/**
 * 资源加载器
 *
 */
public abstract class EventHandler extends StateManager {
    /**
     * 加载前的准备
     */
    public void onEnter(AdRequest adRequest) {
    }

    /**
     * 加载后的清理
     */
    public void onLeave(AdRequest adRequest) {
    }

    /**
     * 开始加载
     */
    public abstract void onBegin(AdRequest adRequest);

    /**
     * The only hook that also receives a ViewHost; it does nothing by default.
     */
    public void onTransition(AdRequest params, ViewHost callback) {
    }

    /**
     * 暂停加载
     */
    public void onPause(AdRequest adRequest) {
    }

    /**
     * 恢复加载
     */
    public abstract void onResume(AdRequest adRequest);

    /**
     * 停止加载
     */
    public void onStop(AdRequest adRequest) {
    }

    /**
     * 重置加载状态
     */
    public void onReset(AdRequest adRequest) {
    }
}
