/*
 * Fans out page lifecycle events to the listener list that FontSettings.instance.getEntries
 * returns for a page id. Each dispatch method looks that list up again on every call, does nothing
 * when it is null, and calls one callback on each listener in list order. The order listeners see
 * events in is the order callers invoke these methods. findFirstValue instead picks a non-empty
 * listener tag, falling back to every page in FontSettings.instance.pageMap.
 */
package app.lifecycle.dispatch

import android.content.Context
import app.binding.feed.FontSettings
import app.news.card.NewsCard
import app.records.filter.ScreenRequest

/**
 * 用于派发事件到监听器
 */
object EventDispatcher {

    /**
     * Returns the object itself, so EventDispatcher.instance and EventDispatcher name the same
     * singleton.
     */
    val instance: EventDispatcher get() = this

    /**
     * 根据pageId获取监听器列表
     * @param pageId 页面ID
     */
    private fun getListeners(pageId: String) = FontSettings.instance.getEntries(pageId)

    /**
     * 派发初始化事件
     * @param context Context上下文
     * @param request 屏幕请求
     */
    fun dispatchInit(pageId: String, context: Context, request: ScreenRequest) {
        // 获取指定页面的所有监听器
        val listeners = getListeners(pageId)
        // 如果监听器列表不为空
        if (listeners != null) {
            // 遍历每个监听器
            for (listener in listeners) {
                // 调用onInit方法，将Context和ScreenRequest传递给监听器
                listener.onInit(context, request)
            }
        }
    }

    /**
     * 派发开始事件
     * @param context Context上下文
     * @param card 页面卡片
     */
    fun dispatchStart(pageId: String, context: Context, card: NewsCard) {
        // The list is fetched on each call rather than cached here, so every dispatch sees
        // whatever getEntries returns at that moment.
        val listeners = getListeners(pageId)
        if (listeners != null) {
            for (listener in listeners) {
                listener.onStart(context, card)
            }
        }
    }

    /**
     * 派发附加事件
     * @param context Context上下文
     * @param request 屏幕请求
     */
    fun dispatchAttach(pageId: String, context: Context, request: ScreenRequest) {
        val listeners = getListeners(pageId)
        if (listeners != null) {
            for (listener in listeners) {
                listener.onAttach(context, request)
            }
        }
    }

    /**
     * 派发恢复事件
     */
    fun dispatchResume(pageId: String) {
        val listeners = getListeners(pageId)
        if (listeners != null) {
            for (listener in listeners) {
                listener.onResume()
            }
        }
    }

    /**
     * 派发配置变更事件
     */
    fun dispatchConfigChanged(pageId: String, changes: Int, flag1: Boolean, flag2: Boolean) {
        // changes, flag1 and flag2 are passed through unchanged; this object never inspects them.
        val listeners = getListeners(pageId)
        if (listeners != null) {
            for (listener in listeners) {
                listener.onConfigChanged(changes, flag1, flag2)
            }
        }
    }

    /**
     * 派发等级变更事件
     */
    fun dispatchLevelChanged(pageId: String, level: Int, isScreenOn: Boolean) {
        val listeners = getListeners(pageId)
        if (listeners != null) {
            for (listener in listeners) {
                listener.onLevelChanged(level, isScreenOn)
            }
        }
    }

    /**
     * 派发销毁事件
     */
    fun dispatchDestroy(pageId: String) {
        // A null list means no listeners for the page, and the destroy event is silently dropped.
        val listeners = getListeners(pageId)
        if (listeners != null) {
            for (listener in listeners) {
                listener.onDestroy()
            }
        }
    }

    /**
     * 派发保存事件
     * @param context Context上下文
     * @param request 屏幕请求
     */
    fun dispatchSave(pageId: String, context: Context, request: ScreenRequest) {
        val listeners = getListeners(pageId)
        if (listeners != null) {
            for (listener in listeners) {
                listener.onSave(context, request)
            }
        }
    }

    /**
     * 派发创建事件
     * @param pageId 页面ID
     */
    fun dispatchCreate(pageId: String) {
        val listeners = getListeners(pageId)
        if (listeners != null) {
            for (listener in listeners) {
                listener.onCreate()
            }
        }
    }

    /**
     * 派发停止事件
     * @param context Context上下文
     * @param card 页面卡片
     */
    fun dispatchStop(pageId: String, context: Context, card: NewsCard) {
        // Listeners are called one after another, so an exception from one skips those after it.
        val listeners = getListeners(pageId)
        if (listeners != null) {
            for (listener in listeners) {
                listener.onStop(context, card)
            }
        }
    }

    /**
     * 返回该页面第一个非空tag，若没有则在所有页面的监听器中查找
     */
    fun findFirstValue(pageId: String): String {
        val listeners = getListeners(pageId)
        var tag = ""
        if (listeners != null) {
            // Takes the first listener whose tag is non-empty, e.g. tags "", "a", "b" give "a"; if
            // none qualifies, tag stays "".
            tag = listeners.firstOrNull { it.tag.length > 0 }?.tag ?: ""
        }
        // The fallback runs when the page has no list or no listener in it has a non-empty tag.
        if (tag.length <= 0) {
            // Pages are visited in the map's iteration order, and the page already checked may be
            // visited again.
            FontSettings.instance.pageMap.values.forEach {
                val defaultId = it.firstOrNull { it.tag.length > 0 }?.tag
                // Because forEach is inline, this return leaves findFirstValue itself with the
                // first tag found.
                if (null != defaultId) return defaultId
            }
        }
        // Holds the page's own tag, or "" when no page has any tagged listener.
        return tag
    }
}
