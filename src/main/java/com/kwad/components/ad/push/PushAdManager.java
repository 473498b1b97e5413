/*
 * Decides when follow-up push ads may appear by tracking which ads and proxy pages are currently
 * on screen. As an AdLifecycleListener attached to each registered AdTemplateProvider, it records
 * shown ads in pendingAds; when an ad qualifies, it creates a PushAdTask that immediately starts
 * loading a push ad. On close it forgets the ad, lets every task react, and detaches itself. A
 * page listener keeps registeredPages in step with page creation and destruction. When a
 * push-style ad closes or the last page is destroyed, applyPushState asks every task to schedule
 * its pending push, but only if isIdle finds no push-style ad showing and no page open.
 */
package com.kwad.components.ad.push;

import com.kwad.components.core.internal.api.AdLifecycleListener;
import com.kwad.components.core.internal.api.AdTemplateProvider;
import com.kwad.components.core.proxy.PageLifecycleListener;
import com.kwad.components.core.proxy.PageLifecycleManager;
import com.kwad.components.core.proxy.ProxyPage;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o;

public class PushAdManager implements AdLifecycleListener {
    /**
     * Shared placeholder value for both weak maps, which are used as sets; it is not used here as
     * a monitor.
     */
    private static final Object LOCK = new Object();

    private static volatile PushAdManager instance;

    private Set<Integer> pushAdStyles = new HashSet<>();

    private List<PushAdTask> pushTasks = new ArrayList<>();

    /**
     * Weak keys let a provider's entry disappear once the provider is no longer strongly
     * referenced elsewhere, even if onAdClose never arrives.
     */
    private Map<AdTemplateProvider, Object> pendingAds = new WeakHashMap<>();

    private Map<ProxyPage, Object> registeredPages = new WeakHashMap<>();


    /**
     * Added to PageLifecycleManager once, in the constructor, so page tracking starts as soon as
     * the singleton exists.
     */
    private PageLifecycleListener lifecycleListener = new PageLifecycleListener() {

        @Override
        public final void onPageCreated(ProxyPage page) {
            super.onPageCreated(page);
            registeredPages.put(page, LOCK);
        }

        @Override
        public final void onPageDestroyed(ProxyPage page) {
            super.onPageDestroyed(page);
            registeredPages.remove(page);
            // Fires only when this removal empties the set, i.e. the last tracked page has just
            // gone.
            if (registeredPages.isEmpty()) {
                //已经移除了所有页面
                applyPushState();
            }
        }

        // The generic callbacks cast to ProxyPage, so any other object type would throw
        // ClassCastException here.
        @Override
        public final void onDestroyed(Object obj) {
            onPageDestroyed((ProxyPage) obj);
        }

        @Override
        public final void onCreated(Object obj) {
            onPageCreated((ProxyPage) obj);
        }
    };

    /**
     * Double-checked locking; the volatile field makes the fully constructed instance visible to
     * threads that skip the lock.
     */
    public static PushAdManager getInstance() {
        if (instance == null) {
            synchronized (PushAdManager.class) {
                if (instance == null) {
                    instance = new PushAdManager();
                }
            }
        }
        return instance;
    }


    /**
     * The adStyle values 2, 3, 13 and 6 are the only ones isPushStyle accepts.
     */
    private PushAdManager() {
        PageLifecycleManager.getInstance().addListener(lifecycleListener);

        pushAdStyles.add(2);
        pushAdStyles.add(3);
        pushAdStyles.add(13);
        pushAdStyles.add(6);
    }

    /**
     * A null template is never treated as push style.
     */
    private boolean isPushStyle(AdTemplate adTemplate) {
        if (adTemplate == null) {
            return false;
        }
        int templateStyle = adTemplate.adStyle;
        return pushAdStyles.contains(templateStyle);
    }

    /**
     * Both conditions must hold: the provider opts in, and the ad info itself allows a push.
     */
    private static boolean canPushAd(AdTemplateProvider adTemplateProvider) {
        if (!adTemplateProvider.supportPushAd()) {
            return false;
        }
        AdTemplate adTemplate = adTemplateProvider.getAdTemplate();
        return AdInfoHelper.shouldShowPush(AdTemplateHelper.getAdInfo(adTemplate));
    }

    public final void removeTask(PushAdTask pushAdTask) {
        if (pushAdTask != null) {
            pushTasks.remove(pushAdTask);
        }
    }

    public final void register(AdTemplateProvider adTemplateProvider) {
        if (adTemplateProvider != null) {
            adTemplateProvider.addLifecycleListener(this);
        }
    }

    public final void unregister(AdTemplateProvider adTemplateProvider) {
        if (adTemplateProvider != null) {
            adTemplateProvider.removeLifecycleListener(this);
        }
    }

    /**
     * The ad is recorded even when no task is created, so a push-style ad still blocks isIdle
     * while it shows. A new task begins loading at once.
     */
    private void trackAd(AdTemplateProvider adTemplateProvider) {
        pendingAds.put(adTemplateProvider, LOCK);
        if (canPushAd(adTemplateProvider)) {
            PushAdTask pushAdTask = new PushAdTask(adTemplateProvider);
            pushAdTask.loadPushAd();
            pushTasks.add(pushAdTask);
        }
    }

    /**
     * Every task is notified, and each one ignores templates other than its own; the idle re-check
     * runs only for push-style ads, since other styles never affect isIdle.
     */
    private void untrackAd(AdTemplateProvider adTemplateProvider) {
        pendingAds.remove(adTemplateProvider);
        for (PushAdTask pushAdTask : pushTasks) {
            pushAdTask.onAdStateChanged(adTemplateProvider);
        }

        if (isPushStyle(adTemplateProvider.getAdTemplate())) {
            applyPushState();
        }

    }

    /**
     * Shares a monitor with isIdle; the nested call is reentrant on the same lock.
     */
    private synchronized void applyPushState() {
        boolean isIdle = isIdle();
        Log2.d(oooO0O0o.oooO0O0o(new byte[]{}, 236), oooO0O0o.oooO0O0o(new byte[]{}, 19) + isIdle);
        if (isIdle) {
            for (PushAdTask pushAdTask : pushTasks) {
                pushAdTask.schedulePendingPush();
            }
        }
    }

    @Override
    public final void onAdShow(AdTemplateProvider adTemplateProvider) {
        trackAd(adTemplateProvider);
    }

    @Override
    public final void onAdClose(AdTemplateProvider adTemplateProvider) {
        // Untracks before unregistering, so tasks are notified while the listener is still
        // attached.
        untrackAd(adTemplateProvider);
        unregister(adTemplateProvider);
    }

    /**
     * Example: if one pending ad has adStyle 3, the result is false; if every pending ad has a
     * style outside the set and no page is registered, the result is true.
     */
    public final synchronized boolean isIdle() {
        boolean isNoAdShow = true;
        for (AdTemplateProvider adTemplateProvider : pendingAds.keySet()) {
            if (isPushStyle(adTemplateProvider.getAdTemplate())) {
                //推送样式不为空闲状态
                isNoAdShow = false;
                break;
            }
        }

        return isNoAdShow && registeredPages.isEmpty();
    }
}
