// Stands in for com.qq.e.comm.pi.POFactory of the GDT ad SDK (closed, not served): the factory of the
// SDK's plugin that makes the delegates of its public classes. Here it makes the download service's
// delegate; the SDK's download core is not here, so that delegate takes each command and stops.
package com.qq.e.comm.pi;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

public class POFactory {
    public void start(int caller) {
        // the SDK's plugin would start here; none is loaded
    }

    public SVSD getAPKDownloadServiceDelegate(final Service service) {
        return new SVSD() {
            public void onCreate() {
            }

            public IBinder onBind(Intent intent) {
                return null;
            }

            public void onConfigurationChanged(Configuration newConfig) {
            }

            public void onDestroy() {
            }

            public void onLowMemory() {
            }

            public void onRebind(Intent intent) {
            }

            public int onStartCommand(Intent intent, int flags, int startId) {
                service.stopSelf(startId);
                return Service.START_NOT_STICKY;
            }

            public void onTaskRemoved(Intent rootIntent) {
            }

            public void onTrimMemory(int level) {
            }

            public boolean onUnbind(Intent intent) {
                return false;
            }
        };
    }
}
