/*
 * Checks the start times that NetworkUsage.queryUsage requests from the network stats service. Two
 * dynamic proxies stand in for the stats service and its session. The service returns the session
 * for any call whose name starts with openSession. The session records the start argument of every
 * getSummaryForAllUid call and returns empty stats. The default time zone is forced to UTC around
 * the query, so the expected midnights can then be computed in UTC.
 */
package app.network.usage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.INetworkStatsService;
import android.net.INetworkStatsSession;
import android.net.NetworkStats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class NetworkUsagePeriodTest {

    @Test
    public void usageIsQueriedForTodayAndForTheMonthToDate() {
        Application app = RuntimeEnvironment.getApplication();
        List<Long> starts = new ArrayList<>();
        INetworkStatsSession session = (INetworkStatsSession) Proxy.newProxyInstance(
                INetworkStatsSession.class.getClassLoader(), new Class<?>[]{INetworkStatsSession.class},
                (proxy, method, args) -> {
                    if (!method.getName().equals("getSummaryForAllUid")) {
                        // All other session calls get null.
                        return null;
                    }
                    // args[1] is the call's start time.
                    starts.add((Long) args[1]);
                    return new NetworkStats(0, 0);
                });
        INetworkStatsService service = (INetworkStatsService) Proxy.newProxyInstance(
                INetworkStatsService.class.getClassLoader(), new Class<?>[]{INetworkStatsService.class},
                (proxy, method, args) -> method.getName().startsWith("openSession") ? session : null);
        // Registering a NetworkStatsManager built on the proxy service makes getSystemService hand
        // it to the code under test.
        shadowOf(app).setSystemService(Context.NETWORK_STATS_SERVICE, new NetworkStatsManager(app, service));

        TimeZone zone = TimeZone.getDefault();
        // The previous zone is restored in finally, so a failing query cannot leave UTC set for
        // later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            NetworkUsage.INSTANCE.queryUsage(app);
        } finally {
            TimeZone.setDefault(zone);
        }

        // Truncating the current UTC time gives today's midnight: 15:30 UTC becomes 00:00 of the
        // same day. month then moves that midnight to day 1.
        Calendar today = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // Cloned so that setting day 1 leaves today unchanged.
        Calendar month = (Calendar) today.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        // Wi-Fi and mobile today, then Wi-Fi and mobile since the first of the month
        assertEquals(List.of(today.getTimeInMillis(), today.getTimeInMillis(),
                month.getTimeInMillis(), month.getTimeInMillis()), starts);
    }
}
