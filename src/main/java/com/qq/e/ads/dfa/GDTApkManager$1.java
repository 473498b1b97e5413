/*
 * Runs on the executor thread, looks up the plugin's object factory, then posts a task to the main
 * looper that creates the manager's delegate and marks it ready. Load requests that arrived before
 * then are replayed once the delegate exists. Failures are logged rather than passed to the
 * caller.
 */
package com.qq.e.ads.dfa;

import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.managers.ManagerProvider;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

import app.crypto.strings.Base64DecryptKt;

public class GDTApkManager$1 implements Runnable
{
    public final GDTApkManager manager;
    public final IGDTApkListener listener;

    public GDTApkManager$1(final GDTApkManager manager, final IGDTApkListener listener) {
        this.manager = manager;
        this.listener = listener;
    }
    
    @Override
    public void run() {
        try {
            final POFactory poFactory = ManagerProvider.getInstance().getPluginManager().getPOFactory();
            // The handler is bound to the main looper, so the delegate is created and queued loads
            // are replayed on the main thread.
            final Handler handler = new Handler(Looper.getMainLooper());
            // Creates the delegate on the main thread and replays queued load requests.
            class DelegateInitializer implements Runnable
            {
                public void run() {
                    try {
                        if (poFactory != null) {
                            GDTApkManager$1.this.manager.gdtApkDelegate = ManagerProvider.getInstance().getPluginManager().getPOFactory().getGDTApkDelegate(GDTApkManager$1.this.listener);
                            GDTApkManager$1.this.manager.delegateReady = true;
                            // Each early loadGDTApk call added one to the counter; with two queued
                            // calls this loop calls loadGDTApk twice, and each reaches the
                            // delegate because delegateReady is already true.
                            while (GDTApkManager$1.this.manager.pendingLoads.getAndDecrement() > 0) {
                                GDTApkManager$1.this.manager.loadGDTApk();
                            }
                        }
                    }
                    catch (Throwable loadError) {
                        try {
                            GDTLogger.e(Base64DecryptKt.decryptBase64(new byte[]{}, 191), loadError);
                        }
                        catch (Throwable throwable) {
                            GDTApkManager$1.this.manager.delegateReady = true;
                            throw throwable;
                        }
                    }
                    // Set after the try as well, so the flag ends true even when the factory was
                    // null or creation failed.
                    GDTApkManager$1.this.manager.delegateReady = true;
                }
            }
            handler.post(new DelegateInitializer());
            return;
        }
        catch (Throwable e) {
            GDTLogger.e(Base64DecryptKt.decryptBase64(new byte[]{}, 208), e);
            return;
        }
    }
}
