/*
 * Hands out one shared instance whose fields carry traffic samples as LiveData, while its Wi-Fi
 * getters query the WifiManager afresh on every call. getSsid, getBssid and getNetworkType all go
 * through connection(), which yields null when Wi-Fi is off, so each then falls back to an empty
 * string or UNKNOWN.
 */
package app.network.check;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.Timer;

import app.core2.FragmentUtils;
import app.crypto.cipher.NetworkUtils;

/**
 * The traffic and Wi-Fi model of the network pages: the sampling timer, the byte totals (KB) and
 * speeds that {@link TrafficTimerJob} posts, and the connected Wi-Fi as the WifiManager reports it.
 */
public class TimerHolder {

    /** Wi-Fi generation of the connection, from WifiInfo's standard. */
    public enum ConnectionType {
        UNKNOWN, LEGACY, WIFI_4, WIFI_5, WIFI_6, WIFI_7;

        /**
         * Delegates to ConnectionTypeNames for the label shown for each value.
         */
        public String displayText() {
            return ConnectionTypeNames.toDisplayName(this);
        }
    }

    private static TimerHolder instance;

    public Timer timer;
    public double rxTotal;
    public double txTotal;
    public final MutableLiveData<Double> rxSpeed = new MutableLiveData<>();
    public final MutableLiveData<Double> txSpeed = new MutableLiveData<>();
    public final MutableLiveData<List<Double>> samples = new MutableLiveData<>();
    /** The connected Wi-Fi's name, as the Wi-Fi home last showed it. */
    public final MutableLiveData<String> statusLiveData = new MutableLiveData<>();

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized TimerHolder getInstance() {
        if (instance == null) instance = new TimerHolder();
        return instance;
    }

    public WifiManager getWifiManager() {
        return (WifiManager) FragmentUtils.INSTANCE.getApplication().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
    }

    public boolean isWifiUnavailable() {
        WifiManager manager = getWifiManager();
        return manager == null || !manager.isWifiEnabled();
    }

    private WifiInfo connection() {
        return isWifiUnavailable() ? null : getWifiManager().getConnectionInfo();
    }

    public String getSsid() {
        WifiInfo info = connection();
        // WifiInfo reports an SSID inside double quotes when it decodes as UTF-8, so a reported
        // "Home" becomes Home; every quote character is removed, not just the outer pair.
        return info == null ? "" : info.getSSID().replace("\"", "");
    }

    public String getBssid() {
        WifiInfo info = connection();
        return info == null || info.getBSSID() == null ? "" : info.getBSSID();
    }

    public ConnectionType getNetworkType() {
        WifiInfo info = connection();
        if (info == null) return ConnectionType.UNKNOWN;
        // Maps WifiManager's standard constants: 1 legacy, 4 802.11n, 5 802.11ac, 6 802.11ax, 8
        // 802.11be; any other value, including 7 for 802.11ad, gives UNKNOWN.
        switch (info.getWifiStandard()) {
            case 1: return ConnectionType.LEGACY;
            case 4: return ConnectionType.WIFI_4;
            case 5: return ConnectionType.WIFI_5;
            case 6: return ConnectionType.WIFI_6;
            case 8: return ConnectionType.WIFI_7;
            default: return ConnectionType.UNKNOWN;
        }
    }

    public String formatIpAddress(int address) {
        return NetworkUtils.INSTANCE.formatIpAddress(address);
    }
}
