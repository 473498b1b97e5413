/*
 * Groups a service delegate, context, connection and a generic result callback; the callback
 * receives each result together with this holder.
 */
package app.service.connect;

import android.content.Context;
import android.content.ServiceConnection;

import core.service.bridge.binding.delegate.ServiceDelegate;

public class ServiceConnectionHolder {
    public ServiceDelegate delegate;
    public Context context = null;
    public ResultCallback callback = null;
    public ServiceConnection connection;

    public interface ResultCallback<T> {
        void onResult(T result, ServiceConnectionHolder serviceConnectionHolder);
    }
}
