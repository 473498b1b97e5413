/*
 * Sends three groups of four counters, kept as static fields of StatsStore, to a content provider
 * and then zeroes them. A sum of the counters is checked first; only when it is positive is each
 * group formatted by StatsStore.formatGroup into one value of a single ContentValues row, the
 * target URI is built from two decoded strings, and bulkInsert is called. Insert failures are only
 * logged.
 */
package app.stats.upload;

import android.content.ContentValues;
import android.net.Uri;

import base.logging.core.output.impl.AppLogger;
import app.common.text.codec.decode.TextDecoder;

import com.oh.xbt.StringDecoder;

import java.util.Objects;

public class StatsUploadTask implements Runnable
{
	public final StatsStore store;

	public StatsUploadTask(StatsStore statsStore)
	{
		this.store = statsStore;
	}

	@Override public void run()
	{
		// Report the accumulated counters through the content provider, then reset them.
		if(StatsStore.firstGroupFirstCount + StatsStore.firstGroupSecondCount + StatsStore.firstGroupThirdCount + StatsStore.secondGroupFourthCount
				+ (StatsStore.secondGroupFirstCount + StatsStore.secondGroupSecondCount + StatsStore.secondGroupThirdCount + StatsStore.secondGroupFourthCount)
				+ (StatsStore.thirdGroupFirstCount + StatsStore.thirdGroupSecondCount + StatsStore.thirdGroupThirdCount + StatsStore.thirdGroupFourthCount) > 0)
		{
			// bulkInsert takes an array of rows; here all three groups share one row, so the array
			// has one element.
			ContentValues[] contentValuesArr = new ContentValues[1];
			ContentValues contentValues = new ContentValues();
			contentValues.put(StringDecoder.decode(new byte[]{}, 17),
					StatsStore.formatGroup(this.store, StatsStore.firstGroupFirstCount, StatsStore.firstGroupSecondCount, StatsStore.firstGroupThirdCount,
					StatsStore.firstGroupFourthCount));
			contentValues.put(StringDecoder.decode(new byte[]{}, 195),
					StatsStore.formatGroup(this.store, StatsStore.secondGroupFirstCount, StatsStore.secondGroupSecondCount, StatsStore.secondGroupThirdCount,
					StatsStore.secondGroupFourthCount));
			contentValues.put(TextDecoder.decode(new byte[]{}, 147),
					StatsStore.formatGroup(this.store, StatsStore.thirdGroupFirstCount, StatsStore.thirdGroupSecondCount, StatsStore.thirdGroupThirdCount,
					StatsStore.thirdGroupFourthCount));
			contentValuesArr[0] = contentValues;
			ContextHolder contextHolder = StatsStore.contextHolder;
			String path = StringDecoder.decode(new byte[]{}, 194);
			// Fails with NullPointerException before any insert if no context holder has been set.
			Objects.requireNonNull(contextHolder);
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append(StringDecoder.decode(new byte[]{}, 71));
			stringBuilder.append(path);
			Uri parse = Uri.parse(stringBuilder.toString());
			if(parse != null)
			{
				try
				{
					// bulkInsert returns the number of rows inserted, which is written to the
					// debug log.
					int inserted = contextHolder.context.getContentResolver().bulkInsert(parse, contentValuesArr);
					AppLogger.Logger.debug(TextDecoder.decode(new byte[]{}, 120), StringDecoder.decode(new byte[]{}, 9) + inserted);
				}
				catch(Exception e)
				{
					AppLogger.Logger.error(TextDecoder.decode(new byte[]{}, 247), StringDecoder.decode(new byte[]{}, 232));
				}
			}
			// The reset runs whether the insert succeeded, failed or was skipped, so a failed
			// insert is not retried with these counts.
			StatsStore.thirdGroupSecondCount = 0;
			StatsStore.thirdGroupFirstCount = 0;
			StatsStore.secondGroupSecondCount = 0;
			StatsStore.secondGroupFirstCount = 0;
			StatsStore.firstGroupSecondCount = 0;
			StatsStore.firstGroupFirstCount = 0;
			StatsStore.thirdGroupFourthCount = 0;
			StatsStore.thirdGroupThirdCount = 0;
			StatsStore.secondGroupFourthCount = 0;
			StatsStore.secondGroupThirdCount = 0;
			StatsStore.firstGroupFourthCount = 0;
			StatsStore.firstGroupThirdCount = 0;
		}
	}
}
