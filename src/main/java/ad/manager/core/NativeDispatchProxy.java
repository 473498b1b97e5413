/*
 * Forwards ad operations to one com.brabevia.ads.AdManager delegate, which the lazily built
 * singleton creates once. Every method first checks the delegate and returns null, false or
 * nothing when it could not be built. Each method also catches any Throwable from the delegate, so
 * failures never reach callers. Objects are kept by integer id: putObject stores them, getObject
 * fetches them, and cancel and reportStatus act on the same ids.
 */
package ad.manager.core;

import app.core.util.common.log.AdLog;
import app.ads.view.AdContainer;
import app.crypto.strings.StringDecoder;

/**
 * 广告管理代理
 */
public class NativeDispatchProxy {
    private static String TAG = "NativeDispachProxy";
    private static NativeDispatchProxy instance;

    /**
     * Stays null if the constructor failed, and then every method below becomes a no-op with a
     * default result.
     */
    private com.brabevia.ads.AdManager nativeDelegate = null;

    private NativeDispatchProxy() {
        try {
            // Only Exception is caught here, so an Error thrown while building the delegate
            // propagates out of getInstance.
            nativeDelegate = new com.brabevia.ads.AdManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards, even when
     * its delegate is null.
     */
    public static NativeDispatchProxy getInstance() {
        if (instance == null) {
            instance = new NativeDispatchProxy();
        }
        return instance;
    }

    /**
     * 获取对象
     */
    public Object getObject(int objectId) {
        // Returns null both when there is no delegate and when the delegate throws, so callers
        // cannot tell these apart from a missing id.
        if (nativeDelegate == null) return null;
        Object object = null;
        try {
            object = nativeDelegate.getRequest(objectId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * 分发加载
     */
    public boolean dispatchLoad(AdContainer adContainer, ViewHost viewHost) {
        boolean result = false;
        if (nativeDelegate == null) return false;
        try {
            // Returns the delegate's answer directly; any Throwable yields false.
            return nativeDelegate.tryPresentAd(adContainer, viewHost);
        } catch (Throwable e) {
            return result;
        }
    }

    /**
     * 取消
     */
    public void cancel(int objectId) {
        if (nativeDelegate == null) return;
        try {
            // Sends event code 1 for this id to the delegate, with no extra data.
            nativeDelegate.onAdEvent(objectId,1, null);
        } catch (Throwable e) {

        }
    }

    /**
     * 释放
     */
    public void reportStatus(int objectId) {
        AdLog.debug(TAG, StringDecoder.decode(new byte[]{}, 94));
        if (nativeDelegate == null) return;
        try {
            // Drops the entry that putObject stored under the same id.
            nativeDelegate.removeRequest(objectId);
        } catch (Throwable e) {

        }
    }

    public void sendPayload(AdContainer adContainer) {
        if (nativeDelegate == null) return;
        try {
            nativeDelegate.switchAd(adContainer);
        } catch (Throwable e) {

        }
    }

    /**
     * 移除
     */
    public void removeEntry(String className) {
        if (nativeDelegate == null) return;
        try {
            nativeDelegate.closeAdsByName(className);
        } catch (Throwable e) {

        }
    }

    /**
     * 执行加载
     */
    public boolean execute(AdRequest adRequest, ViewHost viewHost) {
        if (nativeDelegate == null) return false;
        try {
            nativeDelegate.loadAd(adRequest, viewHost);
        } catch (Throwable e) {
            // A failed load is logged with its message and stack trace, not rethrown.
            AdLog.debug(TAG, StringDecoder.decode(new byte[]{}, 107) + e.getMessage());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 释放当前
     */
    public void release(int position) {
        if (nativeDelegate == null) return;
        try {
            nativeDelegate.closeActiveAd(position);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 放置对象
     */
    public void putObject(int objectId, Object adView) {
        if (nativeDelegate == null) return;
        try {
            nativeDelegate.putRequest(objectId, adView);
        } catch (Throwable e) {

        }
    }

    public boolean hasPending(AdRequest adRequest) {
        if (nativeDelegate == null) return false;
        try {
            // Passes on the delegate's updateRequest result; false when there is no delegate or it
            // throws.
            return nativeDelegate.updateRequest(adRequest);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }
}
