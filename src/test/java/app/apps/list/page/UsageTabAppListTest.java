/*
 * Drives HomeActivity to its second tab and checks the apps page. Without usage access the list
 * shows a grant button. Once access is allowed and the activity resumes, the button is gone and
 * the installed apps are listed by network usage, largest first. Two packages are installed with
 * their own uids and labels. The network-stats system service is replaced by one backed by proxies
 * that answer every summary query with fixed per-uid stats.
 */
package app.apps.list.page;

import static com.ads.HomeViews.find;
import static com.ads.HomeViews.findPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.INetworkStatsService;
import android.net.INetworkStatsSession;
import android.net.NetworkStats;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.HomeActivity;
import com.dlsj.mfwfyjl.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class UsageTabAppListTest {

    @Test
    public void theUsageTabAsksForUsageAccessAndThenListsTheAppsByUsage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each app gets its own uid, which is the key that ties the usage entries below to a
        // package and its label.
        install(app, 10001, "com.example.chat", "Chat");
        install(app, 10002, "com.example.video", "Video");
        // NetworkStats is created with elapsed time 0 and room for two entries. Each insertEntry
        // gives interface, uid, set, tag, bytes and packets received, bytes and packets sent, and
        // operations. Video (uid 10002) has 5000 bytes in and 120 out against Chat's 1000 and 24,
        // so Video leads on either figure and on their sums (5120 against 1024).
        NetworkStats stats = new NetworkStats(0, 2)
                .insertEntry("wlan0", 10001, NetworkStats.SET_DEFAULT, 0, 1000, 1, 24, 1, 0)
                .insertEntry("wlan0", 10002, NetworkStats.SET_DEFAULT, 0, 5000, 1, 120, 1, 0);
        // Replacing the service makes the app's getSystemService return a manager built on the
        // proxied service.
        shadowOf(app).setSystemService(Context.NETWORK_STATS_SERVICE, new NetworkStatsManager(app, service(stats)));
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // as on a device: usage access is not granted until the user allows it
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_DEFAULT);

        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // Tab index 1 is the usage tab, and the apps page is looked up only after the selection
        // has been processed.
        find(controller.get().getWindow().getDecorView(), TabLayout.class).getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        AppListFragment list = findPage(controller.get().getSupportFragmentManager(), AppListFragment.class);
        assertNotNull("the usage tab shows the apps page's list", list);
        // With access at its default the page shows the grant button.
        assertEquals(View.VISIBLE, list.binding.grantButton.getVisibility());

        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        // The page picks up the new grant only after this pause-resume cycle and the following
        // idle.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, list.binding.grantButton.getVisibility());
        RecyclerView rows = list.binding.recyclerView;
        // One row for each of the two installed packages.
        assertEquals(2, rows.getChildCount());
        assertEquals("Video", ((TextView) rows.getChildAt(0).findViewById(R.id.label)).getText().toString());
        assertEquals("Chat", ((TextView) rows.getChildAt(1).findViewById(R.id.label)).getText().toString());
        controller.close();
    }

    /**
     * Installs a package whose application info carries the given uid and label. Mapping the uid
     * back to the package lets usage stored per uid be shown under that app's label.
     */
    private static void install(Application app, int uid, String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.uid = uid;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).setPackagesForUid(uid, packageName);
    }

    /** The device's network-stats service: every summary query answers with the given per-app usage. */
    private static INetworkStatsService service(NetworkStats stats) {
        // The session answers getSummaryForAllUid with a fresh clone of the stats, so a caller
        // that changes one result cannot alter later answers. Every other method returns null.
        INetworkStatsSession session = (INetworkStatsSession) Proxy.newProxyInstance(
                INetworkStatsSession.class.getClassLoader(), new Class<?>[]{INetworkStatsSession.class},
                (proxy, method, args) -> method.getName().equals("getSummaryForAllUid") ? stats.clone() : null);
        // Any method whose name starts with openSession returns the session, so whichever
        // openSession variant the manager calls reaches it.
        return (INetworkStatsService) Proxy.newProxyInstance(
                INetworkStatsService.class.getClassLoader(), new Class<?>[]{INetworkStatsService.class},
                (proxy, method, args) -> method.getName().startsWith("openSession") ? session : null);
    }
}
