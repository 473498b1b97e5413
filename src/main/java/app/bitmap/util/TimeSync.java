/*
 * Lazily created singleton that syncs against each host in serverHosts in turn on a
 * ThreadPoolManager thread, stopping at the first success. After a sync, currentDate extrapolates
 * from the stored value using SystemClock.elapsedRealtime, which is monotonic and unaffected by
 * changes to the wall clock.
 */
package app.bitmap.util;

import android.os.SystemClock;

import app.concurrent.ThreadPoolManager;
import com.m.codec.NativeStringDecoder;

import java.util.Date;

public class TimeSync {
    public static String TAG = "DNTimeUtils";
    private static TimeSync instance;
    private long clockOffset;
    /**
     * Zero means no sync has succeeded yet; currentDate uses that to choose the local clock.
     */
    private long lastSyncElapsed;
    private String[] serverHosts = new String[]{};
    public boolean synced = false;

    public static TimeSync getInstance() {
        if (instance == null) {
            instance = new TimeSync();
        }
        return instance;
    }

    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public void syncTime() {
        ThreadPoolManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                NtpClient response = new NtpClient();
                String[] serverHosts = TimeSync.this.serverHosts;
                int length = serverHosts.length;
                for (int i = 0; i < length; i++) {
                    if (response.sync(serverHosts[i], 30000)) {
                        long time = response.getCorrectedTime();
                        // Difference in whole seconds, used only for the log line.
                        long diff = ((time + SystemClock.elapsedRealtime()) - response.getElapsedRealtimeAtSync()) / 1000;
                        UtilLog.info(TimeSync.TAG, NativeStringDecoder.decodeString(new byte[0], 166) + diff);
                        TimeSync.this.lastSyncElapsed = SystemClock.elapsedRealtime();
                        TimeSync.this.clockOffset = response.getClockOffset() + System.currentTimeMillis();
                        TimeSync.this.synced = true;
                        return;
                    }
                }
            }
        });
    }

    public Date currentDate() {
        long current = SystemClock.elapsedRealtime();
        // Before the first successful sync, fall back to the local clock
        if (this.lastSyncElapsed == 0) {
            // This works out to System.currentTimeMillis(), shifted by the few milliseconds
            // between the two elapsedRealtime reads.
            return new Date((System.currentTimeMillis() - SystemClock.elapsedRealtime()) + current);
        }
        // Adds the time elapsed since the sync to the stored value; for example, clockOffset
        // 1000000, lastSyncElapsed 5000 and current 8000 give 1003000.
        return new Date((this.clockOffset + current) - this.lastSyncElapsed);
    }
}
