/*
 * Lets a caller read one value from a bound service by giving a Query instead of a Callback. The
 * second constructor wraps the query in a callback that forwards the conversion and the call to
 * it, and getResult runs the base class's bind, wait, call and unbind.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** A {@link ServiceBinder} that asks its service through a {@link Query}. */
public class BinderServiceClient<T extends IInterface, R> extends ServiceBinder<T, R> {

    public interface Query<T, R> {
        T asInterface(IBinder binder);

        /**
         * May throw RemoteException, which the base class catches and turns into null.
         */
        R query(T service) throws RemoteException;
    }

    public BinderServiceClient(Context context, Intent intent, Callback<T, R> callback) {
        super(context, intent, callback);
    }

    public BinderServiceClient(Context context, Intent intent, final Query<T, R> query) {
        super(context, intent, new Callback<T, R>() {
            @Override
            public T asInterface(IBinder binder) {
                return query.asInterface(binder);
            }

            @Override
            public R call(T service) throws RemoteException {
                return query.query(service);
            }
        });
    }

    public R getResult() {
        return execute();
    }
}
