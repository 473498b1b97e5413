/*
 * Sends commands to DownloadService by starting it with an Intent that carries an integer action
 * code and its arguments as extras. The codes are 1 to start a download with a
 * DownloadTask.DownloadRequest, 2 to stop one and 4 from notifyInstall, so the service must read
 * the same extra names and codes. No method waits for the service or reports a failure to its
 * caller.
 */
package com.kwad.sdk.download;

import android.content.Context;
import android.content.Intent;

import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.api.proxy.app.DownloadService;
import com.kwad.sdk.core.logger.Log2;
import com.m.codec.zXgq;

import oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o;

public final class DownloadServiceHelper {
    /**
     * Exceptions from startService, such as those thrown when the app may not start a service in
     * its current state, are caught and dropped, so a failed stop goes unnoticed.
     */
    public static void stopDownload(Context context, String str) {
        Log2.debug(oooO0O0o.oooO0O0o(new byte[]{}, 25), oooO0O0o.oooO0O0o(new byte[]{}, 200));
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(oooO0O0o.oooO0O0o(new byte[]{}, 152), 2);
            intent.putExtra(oooO0O0o.oooO0O0o(new byte[]{}, 134), str);
            context.startService(intent);
        } catch (Exception e) {
        }
    }

    public static void startDownload(Context context, String str, DownloadTask.DownloadRequest downloadRequest) {
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(oooO0O0o.oooO0O0o(new byte[]{}, 237), 1);
            intent.putExtra(zXgq.oooO0O0o(new byte[]{}, 183), str);
            // The request is passed as an extra, so DownloadRequest must be Parcelable or
            // Serializable for a putExtra overload to accept it.
            intent.putExtra(zXgq.oooO0O0o(new byte[]{}, 33), downloadRequest);
            context.startService(intent);
        } catch (Exception e) {
            // Unlike the other two methods, this one prints failures to stderr, but still does not
            // rethrow them.
            e.printStackTrace();
        }
    }

    /**
     * Sends the two strings, str and value, as separate extras alongside action code 4.
     */
    public static void notifyInstall(Context context, String str, String value) {
        Log2.debug(zXgq.oooO0O0o(new byte[]{}, 209), zXgq.oooO0O0o(new byte[]{}, 21));
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(oooO0O0o.oooO0O0o(new byte[]{}, 58), 4);
            intent.putExtra(oooO0O0o.oooO0O0o(new byte[]{}, 179), str);
            intent.putExtra(oooO0O0o.oooO0O0o(new byte[]{}, 123), value);
            context.startService(intent);
        } catch (Exception e) {
        }
    }
}
