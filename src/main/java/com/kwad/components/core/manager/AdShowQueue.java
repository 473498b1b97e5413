/*
 * Queues ad overlays so that one delayed show task runs at a time. enqueue filters templates by
 * the show rules and by app package name, then scheduleShow either starts a delayed UI-thread task
 * or, while a task is scheduled or an overlay is visible, pushes the template onto a stack. The
 * task waits for the preload controller when one exists and is not ready, then for a foreground
 * activity, and calls tryShow. When an overlay hides or fails to show, showNextPending pops the
 * newest stacked template and schedules it. The showing and scheduled flags, shared by all these
 * paths, decide whether a new task starts.
 */
package com.kwad.components.core.manager;

import android.app.Activity;

import com.kwad.components.ad.preload.control.AdPreloadController;
import com.kwad.components.ad.preload.control.PreloadCallback;
import com.kwad.sdk.components.ComponentProvider;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleAdapter;
import com.kwad.sdk.core.lifecycle.ActivityMonitor;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdShowRules;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.AsyncTask;
import com.kwad.sdk.utils.HandlerUtils;
import com.m.codec.NativeStringDecoder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.strings.Base64DecryptKt;

/**
 * 广告展示队列管理器
 * 负责：
 * 1. 广告展示队列管理
 * 2. 广告展示时机控制
 * 3. 广告展示状态监听
 *
 */

public final class AdShowQueue {
    // 使用静态内部类实现单例模式
    public static AdShowQueue getInstance() {
        // The holder class is initialized on the first call, so the single instance is created
        // lazily and only once, by class initialization.
        return InstanceHolder.get();
    }

    private AdShowQueue() {}

    /**
     * 单例持有者类
     */
    public static final class InstanceHolder {
        private static final AdShowQueue instance = new AdShowQueue();

        public static AdShowQueue get() {
            return instance;
        }
    }

    private final String TAG = NativeStringDecoder.decodeString(new byte[]{}, 135);
    // 监听器列表
    private final List<OverlayListener> listeners = new CopyOnWriteArrayList<>();
    // 待展示广告队列
    private final Stack<AdTemplate> pendingTemplates = new Stack<>();
    // 展示状态标记
    private final AtomicBoolean showing = new AtomicBoolean();
    // 调度状态标记
    private final AtomicBoolean scheduled = new AtomicBoolean();
    // 排队中广告的包名集合，防止重复入队
    private final Set<String> shownKeys = new HashSet<>();

    /**
     * 添加广告展示状态监听器
     *
     * @param listener 监听器实例
     */
    public final void addListener(OverlayListener listener) {
        listeners.add(listener);
    }

    /**
     * 入队广告，等待展示
     * 根据展示规则及是否已在队列中决定是否入队
     *
     * @param template 广告模板
     */
    public final synchronized void enqueue(AdTemplate template) {
        // The package name is the duplicate key, so two different templates for the same app count
        // as one entry.
        String pkg = AdInfoHelper.getAppPackageName(AdTemplateHelper.getAdInfo(template));
        // 若规则不允许展示或已在队列中，直接返回
        if (!AdShowRules.shouldShow(template) || shownKeys.contains(pkg)) {
            return;
        }
        // The key stays in the set until this template's task reaches showNow, so enqueuing the
        // same package again before then is ignored, whether the template is waiting on the stack
        // or in a task.
        shownKeys.add(pkg);
        scheduleShow(template);
    }

    /**
     * 移除广告展示状态监听器
     *
     * @param listener 监听器实例
     */
    public final void removeListener(OverlayListener listener) {
        listeners.remove(listener);
    }

    /**
     * 安排广告展示
     *
     * @param template 广告模板
     */
    private void scheduleShow(AdTemplate template) {
        // 若未调度且未展示，则开始调度
        if (!scheduled.get() && !showing.get()) {
            Log2.debug(NativeStringDecoder.decodeString(new byte[]{}, 78), Base64DecryptKt.decryptBase64(new byte[]{}, 167));
            // Set before posting, so any scheduleShow call made before showNow clears it takes the
            // stack branch instead of posting a second task.
            scheduled.set(true);
            // 延时执行展示任务
            HandlerUtils.runOnUiThreadDelay(new AsyncTask() {

                @Override
                public final void doTask() {
                    // With no controller, or one that is already ready, the task goes straight on
                    // to the foreground wait.
                    AdPreloadController controller = ComponentProvider.getComponent(AdPreloadController.class);
                    if (controller != null && !controller.isReady()) {
                        // 注册回调，回调触发后再等待前台展示
                        controller.addCallback(new PreloadCallback() {
                            @Override
                            public final void onReady() {
                                // Removing the callback first means a later ready signal cannot
                                // start a second show for this template.
                                controller.removeCallback(this);
                                waitForForeground();
                                Log2.debug(NativeStringDecoder.decodeString(new byte[]{}, 133), NativeStringDecoder.decodeString(new byte[]{}, 27));
                            }
                        });
                    } else {
                        waitForForeground();
                    }
                }

                private void waitForForeground() {
                    ActivityMonitor.ensureInit();
                    if (!ActivityMonitor.isEnable()) {
                        // Clearing the flag lets later scheduleShow calls post a new task; this
                        // template is neither shown nor pushed.
                        scheduled.set(false);
                        return;
                    }
                    ActivityMonitor.ensureInit();
                    // 如果前台activity存在且app在前台，立即显示
                    if (ActivityMonitor.getCurrentActivity() != null) {
                        ActivityMonitor.ensureInit();
                        // Showing right away needs both a current activity and the app in the
                        // foreground; otherwise the code falls through and waits for the next
                        // resume.
                        if (ActivityMonitor.isAppOnForeground()) {
                            showNow();
                            return;
                        }
                    }
                    ActivityMonitor.ensureInit();
                    // 注册activity生命周期监听器，等待app进入前台
                    ActivityMonitor.register(new ActivityLifecycleAdapter() {
                        @Override
                        public final void onActivityResumed(Activity activity) {
                            super.onActivityResumed(activity);
                            ActivityMonitor.ensureInit();
                            // Unregistering inside the callback means only the first resume after
                            // registration triggers a show.
                            ActivityMonitor.unregister(this);
                            Log2.debug(NativeStringDecoder.decodeString(new byte[]{}, 91), NativeStringDecoder.decodeString(new byte[]{}, 144));
                            showNow();
                        }
                    });
                }

                private void showNow() {
                    Log2.debug(NativeStringDecoder.decodeString(new byte[]{}, 63), NativeStringDecoder.decodeString(new byte[]{}, 41));
                    tryShow(template);
                    scheduled.set(false);
                    String pkg = AdInfoHelper.getAppPackageName(AdTemplateHelper.getAdInfo(template));
                    // Removing the key lets a later enqueue of the same package be accepted again.
                    shownKeys.remove(pkg);
                }

            }, AdShowRules.getShowDelay(template));
        } else {
            // Reached while a task is pending or an overlay is visible; the template is deferred
            // to the stack and keeps its package key.
            Log2.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 18), new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 40)).append(showing.get())
                    .append(Base64DecryptKt.decryptBase64(new byte[]{}, 59)).append(scheduled.get()).toString());

            // 加入待展示栈
            pendingTemplates.add(template);
        }
    }

    /**
     * 直接尝试展示广告，失败时继续处理下一个待展示广告
     * @param template 广告模板
     */
    private void tryShow(AdTemplate template) {
        // The listener passed in drives the queue: onShown sets showing, and onHidden clears it
        // and then moves on to the next pending template.
        boolean success = canDisplay(template, new OverlayListener() {
            @Override
            public final void onShown() {
                Log2.debug(NativeStringDecoder.decodeString(new byte[]{}, 179), NativeStringDecoder.decodeString(new byte[]{}, 82));
                notifyShown();
            }

            @Override
            public final void onHidden() {
                Log2.debug(NativeStringDecoder.decodeString(new byte[]{}, 229), NativeStringDecoder.decodeString(new byte[]{}, 56));
                // notifyHidden runs first, so showing is already false when scheduleShow checks
                // it, and the next template gets a new delayed task instead of going back onto the
                // stack.
                notifyHidden();
                showNextPending();
            }
        });

        // If the overlay could not be shown, no onHidden will arrive, so the next pending template
        // is taken here instead.
        if (!success) {
            showNextPending();
        }

    }

    /**
     * 检查是否可以展示广告
     *
     * @param template 广告模板
     * @param listener 监听器
     * @return 是否可以展示
     */
    private static boolean canDisplay(AdTemplate template, OverlayListener listener) {
        Log2.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 30), Base64DecryptKt.decryptBase64(new byte[]{}, 67));
        // A new presenter is created on each call, and its showOverlay result decides between
        // waiting for onHidden and moving on right away.
        return new OverlayPresenter().showOverlay(template, listener);
    }

    /**
     * 通知广告展示开始
     * 更新状态并通知所有监听器
     */
    public final void notifyShown() {
        showing.set(true);
        // listeners is a copy-on-write list, so a listener may add or remove listeners during this
        // loop without a ConcurrentModificationException; the loop walks the list as it was when
        // iteration began.
        for (OverlayListener l : listeners) {
            l.onShown();
        }
    }

    /**
     * 通知广告展示结束
     * 更新状态并通知所有监听器
     */
    public final void notifyHidden() {
        showing.set(false);
        for (OverlayListener l : listeners) {
            l.onHidden();
        }
    }

    /**
     * 检查是否正在展示广告
     *
     * @return 是否正在展示
     */
    public final boolean isShowing() {
        return showing.get();
    }

    /**
     * 取出最近加入的待展示广告并安排展示，栈为空时不做处理
     */
    private synchronized void showNextPending() {
        // With nothing pending, the queue stays idle until the next enqueue.
        if (pendingTemplates.isEmpty()) {
            return;
        }

        // The stack is last in, first out: if A and then B were pushed while an overlay was up, B
        // is scheduled first and A after B's overlay hides.
        AdTemplate next = pendingTemplates.pop();
        scheduleShow(next);
    }
}
