/*
 * Persists one JSON record that holds both today's interstitial show count and dismiss count under
 * a single SpUtils key. recordShow and recordDismiss each load the record and bump their own
 * counter on the same day. On a new day each sets its own counter to 1 and the other to 0, then
 * saves. The getters return the matching counter only when the stored time is today. Because both
 * writers share one record and one lastShowTime, whichever event comes first on a new day resets
 * both counters.
 */
package com.kwad.components.ad.interstitial.showrecord;

import android.content.Context;
import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.utils.SpUtils;
import com.m.codec.NativeStringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * 展示次数&关闭次数记录
 */
@KsJson
public class DualShowCountRecord extends BaseJsonModel {

	private static SimpleDateFormat dateFormat =
            new SimpleDateFormat(NativeStringDecoder.decodeString(new byte[]{}, 1));

	/**
	 * -1 means nothing has been recorded; isSameDay rejects non-positive times, so such a record
	 * is treated as another day.
	 */
	public long lastShowTime = -1;

	public int showCount = 0;

	public int dismissCount = 0;

	/**
	 * 记录插屏展示
	 */
	public static void recordShow(Context context) {
		String json = SpUtils.getDualShowRecordJson();
		DualShowCountRecord record = new DualShowCountRecord();
		// First event ever: showCount starts at 1 and dismissCount keeps its default of 0.
		if (TextUtils.isEmpty(json)) {
			record.showCount = 1;
			record.lastShowTime = System.currentTimeMillis();
			SpUtils.saveDualShowRecordJson(context, record.toJson().toString());
			return;
		}
		try {
			record.parseJson(new JSONObject(json));
			if (isSameDay(record.lastShowTime, System.currentTimeMillis())) {
				record.showCount += 1;
			} else {
				// On a new day both counters restart, so yesterday's dismissals do not carry over,
				// and lastShowTime becomes today's first event.
				record.showCount = 1;
				record.dismissCount = 0;
				record.lastShowTime = System.currentTimeMillis();
			}
			SpUtils.saveDualShowRecordJson(context, record.toJson().toString());
		} catch (Exception e) {
			Log2.printStackTraceOnly(e);
		}
	}

	/**
	 * Records a dismiss by the same steps as recordShow. For example, if the first event of a day
	 * is a dismiss, the record becomes showCount 0 and dismissCount 1, and a later show that day
	 * raises showCount to 1.
	 */
	public static void recordDismiss(Context context) {
		String json = SpUtils.getDualShowRecordJson();
		DualShowCountRecord record = new DualShowCountRecord();
		if (TextUtils.isEmpty(json)) {
			record.dismissCount = 1;
			record.lastShowTime = System.currentTimeMillis();
			SpUtils.saveDualShowRecordJson(context, record.toJson().toString());
			return;
		}
		try {
			record.parseJson(new JSONObject(json));
			if (isSameDay(record.lastShowTime, System.currentTimeMillis())) {
				record.dismissCount += 1;
			} else {
				record.dismissCount = 1;
				record.showCount = 0;
				record.lastShowTime = System.currentTimeMillis();
			}
			SpUtils.saveDualShowRecordJson(context, record.toJson().toString());
		} catch (Exception e) {
			// On a parse failure nothing is saved, so the stored string stays as it was and this
			// dismiss is not counted.
			Log2.printStackTraceOnly(e);
		}
	}

	private static boolean isSameDay(long time1, long time2) {
		if (time1 > 0 && time2 > 0) {
			try {
				// Times match when both format to the same string under the shared pattern, which
				// uses the default locale and time zone.
				return dateFormat.format(new Date(time1)).equals(dateFormat.format(new Date(time2)));
			} catch (Exception e) {
				Log2.printStackTraceOnly(e);
			}
		}
		return false;
	}

	public static int getShowCount() {
		String json = SpUtils.getDualShowRecordJson();
		if (TextUtils.isEmpty(json)) {
			return 0;
		}
		DualShowCountRecord record = new DualShowCountRecord();
		try {
			record.parseJson(new JSONObject(json));
			// A record from an earlier day reads as 0 without being rewritten; the reset is stored
			// only by the next recordShow or recordDismiss.
			return isSameDay(record.lastShowTime, System.currentTimeMillis()) ? record.showCount : 0;
		} catch (Exception e) {
			Log2.printStackTraceOnly(e);
		}
		return 0;
	}

	public static int getDismissCount() {
		String json = SpUtils.getDualShowRecordJson();
		if (TextUtils.isEmpty(json)) {
			return 0;
		}
		DualShowCountRecord record = new DualShowCountRecord();
		try {
			record.parseJson(new JSONObject(json));
			// This getter treats stale records the same way, so after midnight both getters return
			// 0 until a new event is saved.
			return isSameDay(record.lastShowTime, System.currentTimeMillis()) ? record.dismissCount : 0;
		} catch (Exception e) {
			Log2.printStackTraceOnly(e);
		}
		return 0;
	}
}
