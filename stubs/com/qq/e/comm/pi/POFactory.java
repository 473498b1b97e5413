// Stands in for com.qq.e.comm.pi.POFactory of the GDT ad SDK (closed, not served): the factory of the
// SDK's plugin that makes the delegates of its public classes. Here it makes the download service's
// delegate, the apk manager's and the hybrid ad's; the SDK's download core and page host are not here,
// so the first takes each command and stops, the second has no apk to load or install, the third opens no page.
package com.qq.e.comm.pi;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

import com.qq.e.ads.dfa.GDTApk;
import com.qq.e.ads.dfa.IGDTApkListener;
import com.qq.e.ads.hybrid.HybridADListener;
import com.qq.e.ads.hybrid.HybridADSetting;

public class POFactory {
    public void start(int caller) {
        // the SDK's plugin would start here; none is loaded
    }

    /** The hybrid (web) ad's delegate: the SDK's page host is not here, so it opens no page. */
    public HADI getHybridAD(HybridADSetting setting, HybridADListener listener) {
        return url -> {
        };
    }

    /** The apk manager's delegate: the SDK's download core is not here, so there is no apk to load or install. */
    public DFA getGDTApkDelegate(IGDTApkListener listener) {
        return new DFA() {
            public void loadGDTApk() {
            }

            public void startInstall(Context context, GDTApk apk) {
            }
        };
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
