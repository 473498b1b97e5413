/*
 * Process-wide singleton holding the reward state of the current reward ad session. updateStatus
 * and updateState store a RewardParams. When the status first reaches verified, they fire the
 * extra-reward verification and the reward log once. They then push the state to every live,
 * weakly held web callback. notifyRewardReady sends an action once after verification. reset
 * clears the state, both one-shot flags and the caller context; without it, later sessions would
 * never get their verification, log or action.
 */
package com.kwad.components.ad.reward.state2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.listener.RewardListenerHolder;
import com.kwad.components.core.webview.jshandler.WebViewResultCallback;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.ContextUtils;
import com.m.codec.NativeStringDecoder;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.crypto.strings.StringDecoder;
import app.base.strings.builder.BuilderUtils;

public class RewardStateManager {

	/**
	 * Volatile so that the double-checked locking in getInstance publishes a fully constructed
	 * instance to other threads.
	 */
	private static volatile RewardStateManager instance;

	/**
	 * Supplies the global config and the status lock; it is null until setCallerContext runs and
	 * again after reset.
	 */
	private RewardCallerContext callerContext;

	//激励结果参数
	@Nullable
	private RewardParams state;

	//是否已经发送统计数据
	private volatile boolean statsReported = false;
	//是否已经发送通知
	private volatile boolean notified = false;

	//激励结果监听
	private List<WeakReference<WebViewResultCallback>> listeners
			= new CopyOnWriteArrayList<>();

	private RewardStateManager() {}

	public static RewardStateManager getInstance() {

		if (instance == null) {
			synchronized (RewardStateManager.class) {
				if (instance == null) {
					instance = new RewardStateManager();
				}
			}
		}
		return instance;
	}

	private synchronized boolean isCompleted() {
		return state != null && state.status == RewardParams.STATUS_VERIFIED;
	}

	private boolean isNeoScan() {
		// A missing caller context or config yields false; only neoPageType 1 yields true.
		AdGlobalConfigInfo globalConfig = callerContext == null ? null : callerContext.mAdResultData.adGlobalConfigInfo;
		if (globalConfig == null)
			return false;
		return globalConfig.neoPageType == 1;
	}

	public final void notifyRewardReady(Context context) {
		boolean isCompleted = isCompleted();
		String tag = StringDecoder.decode(new byte[]{}, 79);
		BuilderUtils.appendAndLog(new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 193)).append(isCompleted)
				.append(StringDecoder.decode(new byte[]{}, 218)), notified, tag);
		// Returns early when already notified or not yet verified, so the action goes out at most
		// once per reset.
		if (notified || !isCompleted)
			return;

		notified = true;
		ContextUtils.sendAction(context,
				NativeStringDecoder.decode(new byte[]{}, 72));
	}

	public final void addListener(WebViewResultCallback listener) {
		Log2.d(StringDecoder.decode(new byte[]{}, 160), StringDecoder.decode(new byte[]{}, 9) + listener);
		if (listener != null) {
			listeners.add(new WeakReference<>(listener));
		}
	}

	public final synchronized void updateState(AdTemplate adTemplate, RewardParams s) {
		if (adTemplate == null)
			return;
		// s must be non-null, since it is dereferenced for logging before it is stored.
		Log2.d(StringDecoder.decode(new byte[]{}, 109), StringDecoder.decode(new byte[]{}, 252) + s.toJson().toString());
		this.state = s;

		// 只在首次达到该状态时回调onExtraRewardVerify
		if (s.status == RewardParams.STATUS_VERIFIED && !statsReported) {
			// The same flag gates the reward log, so both happen once until reset re-arms it.
			statsReported = true;
			RewardCallbacks.notifyRewardVerify(this.state, RewardListenerHolder.getListener(adTemplate.getUniqueId()));
			//上报激励统计
			AdLogReporter.reportReward(adTemplate, isNeoScan());
		}

		// CopyOnWriteArrayList iterates a snapshot, so removing cleared references inside the loop
		// does not throw ConcurrentModificationException.
		for (WeakReference<WebViewResultCallback> l : listeners) {
			if (l.get() == null) {
				listeners.remove(l);
				continue;
			}
			// Here getOrCreateState returns the state just stored, so each live callback receives
			// the same object.
			BaseJsonModel webState = getOrCreateState();
			Log2.d(NativeStringDecoder.decode(new byte[]{}, 203), StringDecoder.decode(new byte[]{}, 234) + webState.toJson().toString());
			l.get().onRewardState(webState);
		}
	}

	/**
	 * 更新激励结果
	 *
	 * @param adTemplate 广告
	 * @param status     激励状态
	 */
	public final synchronized void updateStatus(AdTemplate adTemplate, int status) {
		Log2.d(StringDecoder.decode(new byte[]{}, 84), StringDecoder.decode(new byte[]{}, 207) + status);
		// When the caller context locks the status, a request to go back to STATUS_NONE is
		// ignored, so an earlier status is kept.
		if (callerContext != null && callerContext.isStatusLocked() && status == RewardParams.STATUS_NONE) {
			Log2.d(NativeStringDecoder.decode(new byte[]{}, 15), StringDecoder.decode(new byte[]{}, 185));
			return;
		}
		// Mutates the shared state object in place, or a fresh default one, and then routes it
		// through updateState so verification and listeners fire. The nested synchronized calls
		// re-enter the monitor this method already holds.
		RewardParams temp = RewardStateManager.getInstance().getOrCreateState();
		temp.setStatus(status);
		RewardStateManager.getInstance().updateState(adTemplate, temp);
	}

	@NonNull
	public final synchronized RewardParams getOrCreateState() {
		if (state == null) {
			// The status is then forced to STATUS_NONE, whatever the default constructor set.
			state = RewardCallbacks.createDefaultState();
			state.status = RewardParams.STATUS_NONE;
		}
		Log2.d(StringDecoder.decode(new byte[]{}, 26), NativeStringDecoder.decode(new byte[]{}, 200) + state.status);
		return state;
	}

	public final synchronized void reset() {
		// The listener list is left untouched, so registered callbacks survive a reset.
		state = null;
		notified = false;
		statsReported = false;
		callerContext = null;
	}

	public final void setCallerContext(RewardCallerContext callerContext) {
		this.callerContext = callerContext;
	}
}
