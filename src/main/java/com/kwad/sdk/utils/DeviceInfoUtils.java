package com.kwad.sdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.kwad.sdk.data.model.NetworkStatusInfo;
import com.kwad.sdk.service.ServiceProvider;

/** The device's state as the SDK reports it. */
public final class DeviceInfoUtils {

    /** The active network's type and subtype; -1 each where there is none. */
    public static NetworkStatusInfo getNetworkStatusInfo() {
        NetworkStatusInfo info = new NetworkStatusInfo();
        Context context = ServiceProvider.getContext();
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        if (network != null) {
            info.networkType = network.getType();
            info.networkSubtype = network.getSubtype();
        }
        return info;
    }
}
