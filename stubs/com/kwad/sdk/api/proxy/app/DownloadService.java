// Stands in for com.kwad.sdk.api.proxy.app.DownloadService of the Kuaishou ad SDK (closed, not
// served): the service that DownloadServiceHelper starts to download, stop or install an app; its
// work runs in the SDK's closed core. This plain service takes each command and stops.
package com.kwad.sdk.api.proxy.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DownloadService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
