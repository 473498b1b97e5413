/*
 * Reads one value from a service over a one-time bind. execute binds with auto-create and blocks
 * up to three seconds on a latch that the connection callback releases along with the binder. It
 * then converts the binder, calls the callback and unbinds. Readers supply only the Callback, and
 * each failure path ends in null.
 */
package com.bytedance.bdtracker;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.bytedance.applog.log.LoggerImpl;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Binds a service, waits a while for its binder, hands it to the callback and unbinds. Answers null when the
 * service is not there, does not answer in time, or its call fails.
 */
public class ServiceBinder<T extends IInterface, R> {

    public static final long TIMEOUT_MILLIS = 3000;

    public interface Callback<T, R> {
        T asInterface(IBinder binder);

        R call(T service) throws RemoteException;
    }

    private final Context context;
    private final Intent intent;
    private final Callback<T, R> callback;
    /**
     * The latch is counted down once, so a second execute on the same object finds it already open
     * and does not wait; each instance serves one call.
     */
    private final CountDownLatch connected = new CountDownLatch(1);
    /**
     * Volatile because the connection callback writes it while the waiting thread reads it.
     */
    private volatile IBinder binder;

    public ServiceBinder(Context context, Intent intent, Callback<T, R> callback) {
        this.context = context;
        this.intent = intent;
        this.callback = callback;
    }

    public R execute() {
        if (context == null || intent == null || callback == null) {
            return null;
        }
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binder = service;
                connected.countDown();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        boolean bound = false;
        try {
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            // A refused bind, or no connection within the timeout, ends in null; the finally block
            // still unbinds whenever the bind was accepted.
            if (!bound || !connected.await(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)) {
                return null;
            }
            return callback.call(callback.asInterface(binder));
        } catch (Throwable e) {
            LoggerImpl.global().error(1, "service call failed", e);
            return null;
        } finally {
            if (bound) {
                try {
                    context.unbindService(connection);
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
