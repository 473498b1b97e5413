/*
 * Buffers tracking events in a static concurrent map keyed by action id and passes them in batches
 * to ActionUploader. addAction wraps each event in a LogEvent record and stores it unless more
 * than 200 are already pending, then calls uploadIfNeeded. uploadIfNeeded goes ahead only when
 * entries exist and the RuleEngine interval has passed since the last attempt. The success
 * callback removes exactly the snapshot that was sent, so actions added during an upload stay
 * queued.
 */
package com.kwad.sdk.report;

import androidx.annotation.WorkerThread;

import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.LogEvent;
import com.kwai.adclient.kscommerciallogger.model.SubBusinessType;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.crypto.strings.Base64DecryptKt;

public final class ActionCache {
	/**
	 * Pending actions keyed by actionId; an action whose id is already present replaces the
	 * earlier entry.
	 */
	private static final Map<String, ActionReport> actionMap = new ConcurrentHashMap();
	/**
	 * Time of the last upload attempt in epoch milliseconds; starting at 0 lets the first call
	 * pass the interval check as soon as entries exist.
	 */
	private static long lastUploadTime = 0;

	public static void removeActions(List<ActionReport> actions) {
		removeEntries(actions);
	}

	public static void uploadIfNeeded() {
		long elapsedMs = System.currentTimeMillis() - lastUploadTime;
		// Uses <=, so an elapsed time equal to the interval also skips. With a 60000 ms interval
		// and a last attempt 45000 ms ago, this returns.
		if (actionMap.size() <= 0 || elapsedMs <= RuleEngine.getInstance().getIntervalTime()) {
			return;
		}
		// Stamped before uploading, so a failed attempt still waits a full interval before the
		// next one.
		lastUploadTime = System.currentTimeMillis();
		// A snapshot copy, so the callback removes only what was sent and not later additions.
		final List<ActionReport> actions = getActionList();
		new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 131)).append(actions.size());
		RuleUtils.logDebug();
		ActionUploader.upload(actions, new ActionUploader.UploadCallback() {
			@Override
			public final void onSuccess() {
				RuleUtils.logDebug();
				ActionCache.removeActions(actions);
			}
		});
	}

	@WorkerThread
	public static synchronized void addAction(TrackEvent event, boolean isPlatform) {
		Map<String, ActionReport> map = actionMap;
		// Uses > 200, so the map can hold 201 entries; past that, new events are dropped after a
		// RuleUtils.postData notice instead of being stored.
		if (map.size() > 200) {
			RuleUtils.postData(Base64DecryptKt.decryptBase64(new byte[]{}, 240), Base64DecryptKt.decryptBase64(new byte[]{}, 52));
		} else {
			ActionReport action = buildAction(event, isPlatform);
			map.put(action.actionId, action);
		}
		// Runs in both branches, so a full map still triggers an upload attempt that may drain it.
		uploadIfNeeded();
	}

	private static ActionReport buildAction(TrackEvent event, boolean isPlatform) {
		LogEvent actionReport = (isPlatform ? LogEvent.Builder.newPlatformBuilder() : LogEvent.Builder.newBuilder()).setBusinessType(BusinessType.OTHER).setSubBusinessType(SubBusinessType.OTHER).setTag(NativeStringDecoder.decodeString(new byte[]{}, 75)).setEventName(event.type).setMessage(event.toJson()).build();
		// The LogEvent's log id becomes the map key, and its string form is kept as the payload.
		return new ActionReport(actionReport.getLogId(), actionReport.toString(), event);
	}

	private static synchronized List<ActionReport> getActionList() {
		ArrayList arrayList;
		arrayList = new ArrayList(actionMap.size());
		for (Map.Entry<String, ActionReport> next : actionMap.entrySet()) {
			arrayList.add(next.getValue());
		}
		return arrayList;
	}

	private static synchronized void removeEntries(List<ActionReport> actions) {
		// A null list is ignored; ids that are not present are skipped harmlessly by remove.
		if (actions != null) {
			for (ActionReport action : actions) {
				actionMap.remove(action.actionId);
			}
		}
	}
}
