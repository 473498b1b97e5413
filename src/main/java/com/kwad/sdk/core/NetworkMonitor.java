/*
 * Shares one connectivity receiver among any number of listeners. The receiver is registered on
 * the application context by the first register call. Each broadcast is turned into one of three
 * states, taken from the active network, and that state is handed to every listener in turn.
 */
package com.kwad.sdk.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the device's connectivity and tells its listeners the network state: once when the
 * monitor starts (the sticky connectivity broadcast) and on each change after.
 */
public final class NetworkMonitor {
    private static final NetworkMonitor INSTANCE = new NetworkMonitor();

    /**
     * Copy-on-write lets the receiver iterate while register adds a listener on another thread,
     * with no ConcurrentModificationException.
     */
    private final List<NetworkListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Read and written only inside the synchronized register. It is set before registering, so the
     * receiver is registered once per process.
     */
    private boolean registered;

    public enum NetworkState {
        NETWORK_NONE, NETWORK_WIFI, NETWORK_MOBILE
    }

    public interface NetworkListener {
        void onNetworkStateChanged(NetworkState state);
    }

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Context context, NetworkListener listener) {
        if (context == null || listener == null) {
            return;
        }
        // A listener added twice is called twice for each broadcast.
        listeners.add(listener);
        if (!registered) {
            registered = true;
            // The application context outlives any activity, so the receiver is not tied to the
            // lifecycle of the caller's context.
            context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The state is computed once per broadcast, and the same value goes to each
                    // listener.
                    NetworkState state = stateOf(context);
                    for (NetworkListener each : listeners) {
                        each.onNetworkStateChanged(state);
                    }
                }
            }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    private static NetworkState stateOf(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        // No connectivity service, no active network, or a network that is not yet connected all
        // map to NETWORK_NONE.
        if (network == null || !network.isConnected()) {
            return NetworkState.NETWORK_NONE;
        }
        // Any connected type other than Wi-Fi, such as mobile or ethernet, is reported as
        // NETWORK_MOBILE.
        return network.getType() == ConnectivityManager.TYPE_WIFI ? NetworkState.NETWORK_WIFI : NetworkState.NETWORK_MOBILE;
    }
}
