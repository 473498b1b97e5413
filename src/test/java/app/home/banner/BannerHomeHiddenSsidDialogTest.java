package app.home.banner;

import static com.ads.HomeViews.findPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import app.crypto.strings.cipher.impl.DecryptBase64Kt;
import app.ui.fragment.TextDialogFragment;
import com.ads.HomeActivity;
import com.m.codec.NativeStringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class BannerHomeHiddenSsidDialogTest {

    @Test
    public void aWifiWithoutItsNameOpensTheTextDialogFromTheStatusTap() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        Network network = connectivity.getActiveNetwork();
        shadowOf(connectivity).setNetworkCapabilities(network, wifi);
        // the name the system gives when the app may not read the Wi-Fi's name, as the page compares it
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(DecryptBase64Kt.decryptBase64(new byte[]{}, 224));
        shadowOf(context.getSystemService(WifiManager.class)).setConnectionInfo(info);

        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        ShadowLooper.idleMainLooper();
        BannerHomeFragment page = findPage(controller.get().getSupportFragmentManager(), BannerHomeFragment.class);
        page.binding.statusText.performClick();
        ShadowLooper.idleMainLooper();

        TextDialogFragment dialog = null;
        for (Object fragment : page.getChildFragmentManager().getFragments()) {
            if (fragment instanceof TextDialogFragment) {
                dialog = (TextDialogFragment) fragment;
            }
        }
        assertNotNull("the status tap opens the text dialog", dialog);
        assertEquals(NativeStringDecoder.decode(new byte[]{}, 174), dialog.getBinding().thirdText.getText().toString());
        dialog.getBinding().secondText.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
        controller.pause().stop().destroy();
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
