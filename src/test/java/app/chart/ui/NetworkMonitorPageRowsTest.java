/*
 * Tests ChartFragment against the Wi-Fi and connectivity shadows. The first test fakes a
 * connection and checks the list's six rows, the matching count text, the hidden icon and the
 * subtitle naming the network type. It then changes the connection and clicks the title to check
 * that the first row is read again. The second test detaches and reattaches the fragment and
 * checks that the number of registered network callbacks is unchanged. connectTo replaces the
 * connection info the WifiManager reports.
 */
package app.chart.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.network.check.ConnectionTypeNames;
import app.network.check.TimerHolder;

import com.dlsj.mfwfyjl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkMonitorPageRowsTest {

    @Test
    public void theMonitorListsTheConnectedWifisDetailsAndRereadsThemOnATitleClick() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is enabled and connected before the fragment is added, so the fragment's first
        // read sees the SSID Office.
        wifi.setWifiEnabled(true);
        connectTo(wifi, "Office", -60);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        ChartFragment page = new ChartFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ShadowLooper.idleMainLooper();

        RecyclerView rows = page.binding.itemList;
        assertEquals(6, rows.getAdapter().getItemCount());
        // The count text mirrors the adapter's item count, here 6.
        assertEquals("6", page.binding.detailText.getText().toString());
        assertEquals(View.GONE, page.binding.iconImage.getVisibility());
        // The subtitle must equal the display name of whatever network type TimerHolder currently
        // holds, so the test does not fix a particular type.
        assertEquals(ConnectionTypeNames.toDisplayName(TimerHolder.getInstance().getNetworkType()),
                page.binding.subtitleText.getText().toString());
        assertEquals("Office", ((TextView) rows.getChildAt(0).findViewById(R.id.dual_first)).getText().toString());

        // The first row is expected to show Home only after the title click and a looper drain.
        connectTo(wifi, "Home", -50);
        page.binding.titleText.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Home", ((TextView) rows.getChildAt(0).findViewById(R.id.dual_first)).getText().toString());
        controller.close();
    }

    @Test
    public void aRebuiltViewStillListensToTheNetwork() {
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        ChartFragment page = new ChartFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The callback count right after the first attach is the baseline.
        int listening = shadowOf(network).getNetworkCallbacks().size();
        controller.get().getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        controller.get().getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        ShadowLooper.idleMainLooper();

        // An equal count means the rebuilt view neither added a callback nor dropped one. The
        // count alone does not show which callback objects are held.
        assertEquals(listening, shadowOf(network).getNetworkCallbacks().size());
        controller.close();
    }

    private static void connectTo(WifiManager manager, String ssid, int rssi) {
        // newInstance builds a WifiInfo without a real connection. SSID and RSSI, in dBm, are set
        // on its shadow before it becomes the manager's connection info.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setRssi(rssi);
        shadowOf(manager).setConnectionInfo(info);
    }
}
