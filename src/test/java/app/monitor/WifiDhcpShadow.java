package app.monitor;

import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWifiManager;

/** The test device's Wi-Fi has a DHCP lease, as a device on Wi-Fi has (Robolectric's reports none until a test sets one). */
@Implements(WifiManager.class)
public class WifiDhcpShadow extends ShadowWifiManager {
  @Implementation
  @Override
  protected DhcpInfo getDhcpInfo() {
    DhcpInfo info = super.getDhcpInfo();
    return info != null ? info : new DhcpInfo();
  }
}
