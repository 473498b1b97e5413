/*
 * Runs the home activity against shadowed connectivity and Wi-Fi services and follows the banner
 * page through three states: connected to "HomeNet" at -50 dBm, switched to "Office" at -80 dBm,
 * then lost. Each change replaces the WifiManager's connection info through connectTo, and the
 * test then calls every registered network callback itself. Between steps the main looper is
 * idled, and awaitWifiDetails and bounded polling loops wait for background loads.
 * showsTextStartingWith searches the recycler's view tree for the strength text.
 */
package app.home.banner;

import static com.ads.HomeViews.findPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.DhcpInfo;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.crypto.strings.Base64DecryptKt;

import com.ads.HomeActivity;
import com.dlsj.mfwfyjl.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

@RunWith(RobolectricTestRunner.class)
public class BannerHomeWifiStateTest {

    @Test
    public void theHomeTabShowsTheConnectedWifiAndFollowsItsChanges() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        Network network = connectivity.getActiveNetwork();
        shadowOf(connectivity).setNetworkCapabilities(network, wifi);
        WifiManager wifiManager = context.getSystemService(WifiManager.class);
        // An empty DhcpInfo makes getDhcpInfo return an object rather than nothing.
        shadowOf(wifiManager).setDhcpInfo(new DhcpInfo());
        connectTo(wifiManager, "HomeNet", -50);

        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        ShadowLooper.idleMainLooper();
        BannerHomeFragment page = findPage(controller.get().getSupportFragmentManager(), BannerHomeFragment.class);
        assertNotNull("the home tab opens the Wi-Fi home", page);
        // The status and strength checks wait until the view model's history data has loaded, for
        // up to about five seconds.
        awaitWifiDetails(page);
        assertEquals("HomeNet", page.binding.statusText.getText().toString());
        // -50 dBm, the top of ten levels: strength 90
        assertTrue(showsTextStartingWith(page.binding.recyclerView, "90"));
        // the banner's first item opens the Wi-Fi settings
        page.binding.bannerView.findViewById(R.id.banner_item_image).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(controller.get()).getNextStartedActivity().getAction());

        connectTo(wifiManager, "Office", -80);
        // Calling onAvailable on each registered callback announces the change. The idle that
        // follows lets the page read the new connection and show "Office".
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(network);
        }
        ShadowLooper.idleMainLooper();
        assertEquals("Office", page.binding.statusText.getText().toString());
        // the strength is polled every 5 s: the device reports level 4 of ten for -80 dBm, strength 40
        ShadowWifiManager.setSignalLevelInPercent(0.5f);
        // Advancing the looper clock 5 s reaches the next poll. Because the refresh can finish in
        // the background, the loop then advances 100 ms at a time, up to 50 steps (5 s more),
        // until a row shows "40".
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        for (int i = 0; i < 50 && !showsTextStartingWith(page.binding.recyclerView, "40"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(showsTextStartingWith(page.binding.recyclerView, "40"));

        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onLost(network);
        }
        ShadowLooper.idleMainLooper();
        // After onLost the status text only has to differ from "Office"; its new wording is not
        // checked.
        assertTrue(!"Office".equals(page.binding.statusText.getText().toString()));
        // off Wi-Fi, the status line's link opens the location settings
        page.binding.actionText.performClick();
        assertEquals(Base64DecryptKt.decryptBase64(new byte[]{}, 229),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        controller.pause().stop().destroy();
        // the loads that the state changes started finish in the background before the test ends
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The page's Wi-Fi details load in the background; the test ends once they are in. */
    private static void awaitWifiDetails(BannerHomeFragment page) throws InterruptedException {
        // Polls at most 500 times with 10 ms sleeps, about 5 s in all, idling the main looper each
        // time so posted results are delivered. It returns even if the history data never arrives,
        // leaving the assertions that follow to fail.
        for (int i = 0; i < 500 && page.getViewModel().getHistoryLiveData().getValue() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Installs a fresh WifiInfo with the given SSID and RSSI as the manager's connection info.
     * Earlier info is replaced, not merged.
     */
    private static void connectTo(WifiManager manager, String ssid, int rssi) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setRssi(rssi);
        shadowOf(manager).setConnectionInfo(info);
    }

    /**
     * Depth-first search that checks the root before its children. It returns true as soon as any
     * TextView in the tree starts with the prefix, and false for a leaf or an empty group without
     * a match.
     */
    private static boolean showsTextStartingWith(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsTextStartingWith(((ViewGroup) view).getChildAt(i), prefix)) {
                    return true;
                }
            }
        }
        return false;
    }
}
