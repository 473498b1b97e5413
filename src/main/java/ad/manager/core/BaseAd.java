/*
 * Base class for ad adapters that holds one agent per ad kind and forwards requests to them.
 * loadAD, closeAD, openAD and clearTimeOutAd each read request.getType() and compare it in order
 * against decoded type strings. The first match calls one method on one agent, and a type that
 * matches nothing is reported through request.onError. loadAD can defer itself on the main thread
 * until the init transition is active or a configured delay has passed. Subclasses must supply
 * checkAD and getName, and most other hooks default to doing nothing.
 */
package ad.manager.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.ads.view.NativeAdInfo;
import app.bitmap.util.AppLog2;
import app.bitmap.util.MainHandler;
import app.crypto.strings.StringDecoder;
import app.flow.state.ActionHandler;
import app.flow.state.EventHandler;
import app.flow.state.LifecycleHandler;
import app.flow.state.ReadyHandler;
import app.flow.state.TaskHandler;
import app.flow.state.Transition;
import com.m.codec.NativeStringDecoder;

/**
 * 不同广告的基类
 */

public abstract class BaseAd {
   
    //公用变量
    public String TAG = getLogTag();

    //不同广告类型的代理
    public Transition baseInitAgent = null;
    /**
     * Agent fields are public and may stay null; every dispatch checks for null and then skips the
     * call without reporting onError, so a request for a missing agent is dropped silently.
     */
    public TaskHandler baseBannerAgent = null;
    public EventHandler baseMsgAgent = null;
    public ReadyHandler baseRewardVideoAgent = null;
    public ActionHandler baseSplashAgent = null;
    public LifecycleHandler baseIntersitialAgent = null;

    /**
     * 获得日志Tag
     */
    public String getLogTag() {
        // Uses BaseAd rather than the runtime class, so subclasses share this tag unless they
        // override it. The TAG initializer calls this during base construction, before subclass
        // fields are set, so an override must not read them.
        return BaseAd.class.getSimpleName();
    }

    /**
     * Delay in seconds for the next loadAD; 0 means load at once. It is cleared after the first
     * deferred attempt, so it applies only once.
     */
    private int delayLoadAdTime = 0;

    /**
     * 根据不同的广告类型 载入广告
     * @param request 请求参数
     */
    public void loadAD(final AdRequest request) {

        //请求参数
        AppLog2.log(TAG, NativeStringDecoder.decodeString(new byte[]{}, 254) + request.getType());
        String type = request.getType();
        // A null init agent counts as ready; only an existing agent whose active is false forces
        // the 2000 ms polling.
        final Transition transition = baseInitAgent;

        // 未初始化时每2秒重试，设置了延迟时先按延迟秒数等待一次
        if ((transition != null && !transition.active) || delayLoadAdTime != 0) {

            // Logs the deferral, and the request is then reposted rather than queued anywhere, so
            // each pending request keeps its own timer.
            AppLog2.log(TAG, request.getName() + NativeStringDecoder.decodeString(new byte[]{}, 182) + request.getType());
            // The retry re-enters loadAD, which checks both conditions again. For example, with
            // delay 3 and an active transition, it waits 3000 ms, clears the delay and routes.
            // With an inactive transition, the inactive branch wins (2000 ms), and polling repeats
            // every 2000 ms while it stays inactive.
            MainHandler.postDelayedToMain(new Runnable() {
                @Override
                public void run() {
                    // Cleared before re-entering; otherwise a nonzero delay would defer every
                    // retry forever. It is also cleared when the wait was the 2000 ms init poll.
                    delayLoadAdTime = 0;
                    loadAD(request);
                }
            }, transition != null && !transition.active ? 2000 : delayLoadAdTime * 1000);

        } else {

            // Reached only when init is ready and no delay is pending.
            routeToAgent(type, request);
        }
    }

    // 按广告类型分发到对应代理加载
    private void routeToAgent(String type, AdRequest request) {
        // type must be non-null because equals is called on it. Checks run top to bottom and the
        // first match wins, so a later branch with an equal string would never run.
        if (type.equals(StringDecoder.decodeString(new byte[]{}, 90))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onBegin(request);
            }

        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 152))) {
            if (baseBannerAgent != null) {
                baseBannerAgent.onBegin(request);
            }

        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 208))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onBegin(request);
            }

        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 48))) {
            if (baseSplashAgent != null) {
                // The splash agent is driven through onPause on the load path; the handler method
                // called depends on the branch, not on the action name.
                baseSplashAgent.onPause(request);
            }

        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 235))) {
            // Several types reach the message agent, each through a different handler method, so
            // the type picks both the agent and its entry point.
            if (baseMsgAgent != null) {
                baseMsgAgent.onEnter(request);
            }

        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 18))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onPause(request);
            }

        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 206))
                || type.equals(NativeStringDecoder.decodeString(new byte[]{}, 207))) {
            // Two type strings share this onLeave branch.
            if (baseMsgAgent != null) {
                baseMsgAgent.onLeave(request);
            }

        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 183))) {
            if (baseRewardVideoAgent != null) {
                baseRewardVideoAgent.onBegin(request);
            }

        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 7))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onResume(request);
            }

        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 11))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onEnter(request);
            }

        } else {
            // Unknown types are reported with an empty first argument; the second is a decoded
            // message.
            request.onError("", NativeStringDecoder.decodeString(new byte[]{}, 234));
        }
    }

    /**
     * Left to each adapter; nothing in this class calls it.
     */
    public abstract void checkAD(AdRequest request);

    /**
     * 关闭广告
     * @param request 请求参数
     */
    public void closeAD(AdRequest request) {

        AppLog2.log(TAG, NativeStringDecoder.decodeString(new byte[]{}, 37) +  request.getType());
        String type = request.getType();
        // Same first-match dispatch as loading, but with its own set of types. Interstitial can be
        // closed through onStop or onLeave.
        if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 177))) {
            if (baseRewardVideoAgent != null) {
                baseRewardVideoAgent.onStop(request);
            }

        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 118))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onStop(request);
            }

        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 162))) {
            if (baseBannerAgent != null) {
                baseBannerAgent.onStop(request);
            }

        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 86))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onLeave(request);
            }

        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 239))) {
            if (baseSplashAgent != null) {
                // Splash takes no request here, so nothing is passed on for this type.
                baseSplashAgent.onStart();
            }

        } else {
            request.onError("", NativeStringDecoder.decodeString(new byte[]{}, 243));
        }
    }

    /**
     * 打开广告
     * @param request 请求参数
     * @param viewHost 界面参数
     */
    public void openAD(AdRequest request, ViewHost viewHost) {

        AppLog2.log(TAG, NativeStringDecoder.decodeString(new byte[]{}, 150) + request.getType());
        String type = request.getType();
        // A matching type ends here with no agent call and no onError, unlike an unknown type.
        if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 129))) {
            // 此类型无需处理

        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 190))) {
            if (baseBannerAgent != null) {
                // Only banner and splash receive the viewHost; the other agents get just the
                // request.
                baseBannerAgent.onPause(request, viewHost);
            }

        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 142))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onPause(request);
            }

        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 122))) {
            if (baseSplashAgent != null) {
                baseSplashAgent.onBegin(request, viewHost);
            }

        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 211))) {
            if (baseRewardVideoAgent != null) {
                baseRewardVideoAgent.onPause(request);
            }

        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 83))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onResume(request);
            }

        } else {
            request.onError("", StringDecoder.decodeString(new byte[]{}, 39));
        }
    }

    /**
     * 打开闪屏界面
     */
    public void openSplash(String tunnelId,
                           String placement,
                           String adid,
                           String cachePrefix) {

        if (baseSplashAgent != null) {
            // Hands the current init transition to the splash agent before starting. It is
            // assigned on every call so that a replaced baseInitAgent is picked up.
            baseSplashAgent.transition = this.baseInitAgent;
            baseSplashAgent.onStop(tunnelId, placement, adid, cachePrefix);
        } else {
            // With no request object, a missing splash agent can only be logged.
            AppLog2.debug2(TAG, NativeStringDecoder.decodeString(new byte[]{}, 39));
        }
    }

    /**
     * Application attachBaseContext 回调
     * @param application application对象
     * @param context 上下文
     */
    public void applicationAttachBaseContext(Application application, Context context) {
    }

    /**
     * Application onCreate 回调
     * @param application Application对象
     */
    public void applicationOnCreate(Application application) {
    }

    /**
     * 处理返回事件
     *
     * @return 是否处理了返回事件
     */
    public boolean onBackPressed() {

        // Default false leaves back handling to the caller.
        return false;
    }

    /**
     * 暂停广告
     */
    public void onPause() {
    }

    /**
     * 恢复广告
     */
    public void onResume() {
    }

    /**
     * 销毁方法
     */
    public void onDestroy() {
    }

    /**
     * 初始化
     * @param activity Activity对象
     * @return 是否支持
     */
    public boolean init(Activity activity) {

        // Default true marks the adapter as supported.
        return true;
    }

    /**
     * Each adapter must supply its name.
     */
    public abstract String getName();

    /**
     * 广告立即显示
     * @param request 广告请求参数
     */
    public void loadAndShowAD(final AdRequest request) {

    }

    /**
     * 尚未初始化时初始化广告源
     */
    public void loadAdSource(AdParams params) {

        // Starts init only when an init agent exists and is not yet active. Both callbacks are
        // empty, so nothing here reacts to completion. Deferred loadAD calls proceed only after a
        // later poll sees active become true.
        if (baseInitAgent != null && !(baseInitAgent.active)) {
            baseInitAgent.run(params, new Transition.Callback2() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    public void clearTimeOutAd(AdRequest request) {

        AppLog2.log(TAG, NativeStringDecoder.decodeString(new byte[]{}, 118) + request.getType());
        String type = request.getType();
        // Removes the state kept for request.getId() from the matching agent. These eight types
        // all clear message agent state.
        if (type.equals(StringDecoder.decodeString(new byte[]{}, 8))
                || type.equals(NativeStringDecoder.decodeString(new byte[]{}, 237))
                || type.equals(NativeStringDecoder.decodeString(new byte[]{}, 45))
                || type.equals(NativeStringDecoder.decodeString(new byte[]{}, 122))
                || type.equals(StringDecoder.decodeString(new byte[]{}, 21))
                || type.equals(NativeStringDecoder.decodeString(new byte[]{}, 185))
                || type.equals(NativeStringDecoder.decodeString(new byte[]{}, 9))
                || type.equals(StringDecoder.decodeString(new byte[]{}, 202))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.removeState(request.getId());
            }

        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 139))) {
            if (baseBannerAgent != null) {
                baseBannerAgent.removeState(request.getId());
            }

        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 133))
                || type.equals(NativeStringDecoder.decodeString(new byte[]{}, 186))) {
            // Two types share interstitial cleanup.
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.removeState(request.getId());
            }

        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 101))) {
            if (baseSplashAgent != null) {
                baseSplashAgent.removeState(request.getId());
            }

        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 129))) {
            if (baseRewardVideoAgent != null) {
                baseRewardVideoAgent.removeState(request.getId());
            }

        } else {
            // Unknown types again go to onError and remove no state.
            request.onError("", NativeStringDecoder.decodeString(new byte[]{}, 140));
        }
    }

    public int getDelayLoadAdTime() {
        // Returns the pending delay in seconds, which is 0 after a deferred load has run.
        return delayLoadAdTime;
    }

    /*
    获取原生广告对象
     */
    public NativeAdInfo getNativeAd(AdRequest request){
        // Default is null, so callers must handle null when an adapter offers no native ad.
        return null;
    }

    public void setDelayLoadAdTime(int delayLoadAdTime) {
        // A nonzero value makes the next loadAD wait value×1000 ms once; for example, 5 gives 5000
        // ms.
        this.delayLoadAdTime = delayLoadAdTime;
    }
}
