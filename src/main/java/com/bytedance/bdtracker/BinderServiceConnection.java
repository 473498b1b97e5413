package com.bytedance.bdtracker;

import android.content.Context;
import android.content.Intent;
import android.os.IInterface;

/** A {@link ServiceBinder} whose callback is given as a {@link BinderCallback}. */
public class BinderServiceConnection<T extends IInterface, R> extends ServiceBinder<T, R> {

    public interface BinderCallback<T, R> extends ServiceBinder.Callback<T, R> {
    }

    public BinderServiceConnection(Context context, Intent intent, BinderCallback<T, R> callback) {
        super(context, intent, callback);
    }
}
