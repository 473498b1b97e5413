/*
 * An Android Service that hands its lifecycle callbacks to a delegate, created lazily from the
 * manager provider's plugin factory. The static helper starts the service with the client id as an
 * extra and a fixed action. A start or bind request creates the delegate only when the intent
 * carries a non-empty client-id extra and the SDK reports itself initialized. Other callbacks are
 * forwarded only after the delegate exists, since onCreate does not create it.
 */
package com.qq.e.comm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;
import android.text.TextUtils;

import com.m.codec.NativeStringDecoder;
import com.qq.e.comm.managers.ManagerProvider;
import com.qq.e.comm.pi.SVSD;
import com.qq.e.comm.util.GDTLogger;

import app.crypto.strings.Base64DecryptKt;

public class DownloadService extends Service {
    public SVSD delegate;

    /**
     * A null context only logs an error. Otherwise the service is started with the current client
     * id, which onStartCommand and onBind require to be non-empty.
     */
    public static void enterAPPDownloadListPage(Context context) {
        if (context == null) {
            GDTLogger.e(Base64DecryptKt.decryptBase64(new byte[]{}, 5));
        } else {
            Intent intent = new Intent(context, DownloadService.class);
            String clientId = ManagerProvider.getInstance().getClientId();
            intent.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 254), clientId);
            intent.setAction(NativeStringDecoder.decodeString(new byte[]{}, 218));
            context.startService(intent);
        }

    }

    public DownloadService() {
    }

    public IBinder onBind(Intent intent) {
        GDTLogger.d(NativeStringDecoder.decodeString(new byte[]{}, 20));
        if (this.delegate != null) {
            return this.delegate.onBind(intent);
        }
        String extra = intent.getStringExtra(NativeStringDecoder.decodeString(new byte[]{}, 254));
        GDTLogger.d(Base64DecryptKt.decryptBase64(new byte[]{}, 47) + extra);
        // The && short-circuits, so initDelegate runs only when the extra is non-empty. Returning
        // null means the caller gets no binder.
        return !TextUtils.isEmpty(extra) && this.initDelegate() ? this.delegate.onBind(intent) : null;

    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (this.delegate != null) {
            this.delegate.onConfigurationChanged(newConfig);
        }

    }

    public void onCreate() {
        super.onCreate();
    }

    public void onDestroy() {
        if (this.delegate != null) {
            this.delegate.onDestroy();
        }
    }

    public void onLowMemory() {
        if (this.delegate != null) {
            this.delegate.onLowMemory();
        }

    }

    public void onRebind(Intent intent) {
        if (this.delegate != null) {
            this.delegate.onRebind(intent);
        }

    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            this.stopSelf(startId);
            // 2 is START_NOT_STICKY, so the system will not restart the service for this
            // null-intent delivery.
            return 2;
        } else if (!TextUtils.isEmpty(intent.getStringExtra(NativeStringDecoder.decodeString(new byte[]{}, 254)))&&initDelegate()) {
            return this.delegate.onStartCommand(intent, flags, startId);
        } else {
            GDTLogger.w(NativeStringDecoder.decodeString(new byte[]{}, 87));
            return 2;
        }
    }

    public void onTaskRemoved(Intent rootIntent) {
        if (this.delegate != null) {
            this.delegate.onTaskRemoved(rootIntent);
        }

    }

    public void onTrimMemory(int level) {
        if (this.delegate != null) {
            this.delegate.onTrimMemory(level);
        }

    }

    public boolean onUnbind(Intent intent) {
        // Without a delegate, the base Service behaviour decides whether onRebind is later called.
        return this.delegate != null ? this.delegate.onUnbind(intent) : super.onUnbind(intent);
    }

    // Lazily creates the download service delegate once the SDK is initialized.
    public final boolean initDelegate() {
        if (this.delegate == null) {
            try {
                // If the SDK is not yet initialized, the delegate stays null and false is
                // returned, so a later start or bind request tries again.
                if (ManagerProvider.getInstance().isInitialized()) {
                    this.delegate = ManagerProvider.getInstance().getPluginManager().getPOFactory().getAPKDownloadServiceDelegate(this);
                    // The delegate's onCreate is called here, right after creation, because the
                    // service's own onCreate does not forward to it.
                    this.delegate.onCreate();
                }

            } catch (Throwable e) {
                GDTLogger.e(NativeStringDecoder.decodeString(new byte[]{}, 255), e);
            }
        }

        return this.delegate != null;
    }
}
