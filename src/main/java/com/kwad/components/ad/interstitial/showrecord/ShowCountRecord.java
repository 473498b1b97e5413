/*
 * Counts interstitial shows per day in a JSON record persisted under its own SpUtils key, apart
 * from the other show records. recordShow adds one when the stored time is today and otherwise
 * starts over at 1. getTodayShowCount returns the stored count only when that count is from today.
 * Days are compared by formatting both timestamps with one shared date pattern.
 */
package com.kwad.components.ad.interstitial.showrecord;

import android.content.Context;
import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.utils.SpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.crypto.strings.codec.decoder.DecryptBase64;

import org.json.JSONObject;

/**
 * 插屏展示次数记录类
 */
@KsJson
public class ShowCountRecord extends BaseJsonModel {

	private static SimpleDateFormat dateFormat =
            new SimpleDateFormat(DecryptBase64.decryptBase64(new byte[]{}, 162));

	/**
	 * -1 means no show has been recorded; isSameDay treats non-positive times as another day.
	 */
	public long lastShowTime = -1;

	public int dailyShowCount = 0;

	/**
	 * 记录插屏展示
	 */
	public static void recordShow(Context context) {
		String json = SpUtils.getShowRecordJson();
		ShowCountRecord record = new ShowCountRecord();
		// No stored record yet: this show starts the count at 1, stamped with the current time.
		if (TextUtils.isEmpty(json)) {
			record.dailyShowCount = 1;
			record.lastShowTime = System.currentTimeMillis();
			SpUtils.saveShowRecordJson(context, record.toJson().toString());
			return;
		}
		try {
			record.parseJson(new JSONObject(json));
			if (isSameDay(record.lastShowTime, System.currentTimeMillis())) {
				record.dailyShowCount += 1;
			} else {
				// lastShowTime changes only at the day's first show, so the same-day check
				// compares against that moment.
				record.dailyShowCount = 1;
				record.lastShowTime = System.currentTimeMillis();
			}
			SpUtils.saveShowRecordJson(context, record.toJson().toString());
		} catch (Exception e) {
			// A stored string that fails to parse is left unchanged, and the show is not counted.
			Log2.printStackTraceOnly(e);
		}
	}

	private static boolean isSameDay(long time1, long time2) {
		if (time1 > 0 && time2 > 0) {
			try {
				return dateFormat.format(new Date(time1)).equals(dateFormat.format(new Date(time2)));
			} catch (Exception e) {
				Log2.printStackTraceOnly(e);
			}
		}
		return false;
	}

	public static int getTodayShowCount() {
		String json = SpUtils.getShowRecordJson();
		if (TextUtils.isEmpty(json)) {
			return 0;
		}
		ShowCountRecord record = new ShowCountRecord();
		try {
			record.parseJson(new JSONObject(json));
			// A record from an earlier day reads as 0 and stays stored until the next recordShow
			// replaces it.
			if (!isSameDay(record.lastShowTime, System.currentTimeMillis())) {
				return 0;
			} else {
				return record.dailyShowCount;
			}
		} catch (Exception e) {
			Log2.printStackTraceOnly(e);
		}
		return 0;
	}

}
