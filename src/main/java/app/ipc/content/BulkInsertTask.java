/*
 * Periodically uploads the per-type lookup counters kept as static fields on DeviceIdManager to a
 * content provider, then clears them. DeviceIdManager.getInstance schedules run every 600 seconds
 * on a single-thread executor. Each run sums all twelve counters, and when the sum is positive it
 * packs three formatted strings into one ContentValues row. It then sends that row with bulkInsert
 * through the context held by the shared ContentQuery, logs the outcome and zeroes every counter.
 */
package app.ipc.content;

import static com.m.codec.NativeStringDecoder.native_decodeString;
import static app.crypto.strings.Base64DecryptKt.decryptBase64;

import android.content.ContentValues;
import android.net.Uri;

import core.common.util.logging.output.console.Logger2;

import java.util.Objects;

public class BulkInsertTask implements Runnable {
    /**
     * Passed to formatCounts, which requires it to be non-null; the counters themselves are read
     * statically.
     */
    public final DeviceIdManager manager;

    public BulkInsertTask(DeviceIdManager deviceIdManager) {
        this.manager = deviceIdManager;
    }

    // Uploads the accumulated counters once any were recorded, then resets them.
    @Override
    public void run() {
        // Sums the counted and null-valued variants of types 0, 1, 2, 8, 9 and 10. For example,
        // type0Count 3 and type9NullCount 1 give 4, so an upload happens; the parentheses do not
        // change the sum.
        int i = DeviceIdManager.type0Count + DeviceIdManager.type0NullCount + DeviceIdManager.type8Count + DeviceIdManager.type8NullCount + (DeviceIdManager.type1Count + DeviceIdManager.type1NullCount + DeviceIdManager.type9Count + DeviceIdManager.type9NullCount) + DeviceIdManager.type2Count + DeviceIdManager.type2NullCount + DeviceIdManager.type10Count + DeviceIdManager.type10NullCount;
        if (i > 0) {
            int i2 = 0;
            ContentValues[] contentValuesArr = new ContentValues[1];
            ContentValues contentValues2 = new ContentValues();
            // Each column pairs a base type with its partner eight higher, so types 0 and 8 share
            // one string, 1 and 9 the next, and 2 and 10 the last. The order is count, null count,
            // partner count, partner null count.
            contentValues2.put(decryptBase64(new byte[]{}, 29), DeviceIdManager.formatCounts(this.manager, DeviceIdManager.type0Count, DeviceIdManager.type0NullCount, DeviceIdManager.type8Count, DeviceIdManager.type8NullCount));
            contentValues2.put(decryptBase64(new byte[]{}, 93), DeviceIdManager.formatCounts(this.manager, DeviceIdManager.type1Count, DeviceIdManager.type1NullCount, DeviceIdManager.type9Count, DeviceIdManager.type9NullCount));
            contentValues2.put(native_decodeString(new byte[]{}, 231), DeviceIdManager.formatCounts(this.manager, DeviceIdManager.type2Count, DeviceIdManager.type2NullCount, DeviceIdManager.type10Count, DeviceIdManager.type10NullCount));
            contentValuesArr[0] = contentValues2;
            ContentQuery instance = DeviceIdManager.deviceIdInterface;
            String path = native_decodeString(new byte[]{}, 96);
            Objects.requireNonNull(instance);
            // The URI is a decoded prefix joined to the decoded path; the null check below guards
            // the result of Uri.parse.
            Uri parse = Uri.parse(decryptBase64(new byte[]{}, 200) + path);
            if (parse != null) {
                try {
                    // bulkInsert returns the number of rows inserted, which is logged. Any
                    // exception is caught and logged, because an uncaught exception would cancel
                    // later runs of scheduleWithFixedDelay.
                    i2 = instance.context.getContentResolver().bulkInsert(parse, contentValuesArr);
                    Logger2.info(native_decodeString(new byte[]{}, 223), decryptBase64(new byte[]{}, 163) + i2);
                } catch (Exception e) {
                    Logger2.error(decryptBase64(new byte[]{}, 214), native_decodeString(new byte[]{}, 235));
                }
            }
            // The counters are reset whether or not the insert succeeded or the URI parsed, so
            // each window starts from zero.
            DeviceIdManager.type2NullCount = 0;
            DeviceIdManager.type2Count = 0;
            DeviceIdManager.type1NullCount = 0;
            DeviceIdManager.type1Count = 0;
            DeviceIdManager.type0NullCount = 0;
            DeviceIdManager.type0Count = 0;
            DeviceIdManager.type10NullCount = 0;
            DeviceIdManager.type10Count = 0;
            DeviceIdManager.type9NullCount = 0;
            DeviceIdManager.type9Count = 0;
            DeviceIdManager.type8NullCount = 0;
            DeviceIdManager.type8Count = 0;
        }
    }
}
