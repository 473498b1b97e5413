/*
 * Picks one IP address for reaching the SDK's API host directly, from the recommend, backup and
 * other lists carried by an HttpDnsInfo. applyIpInfo stores those lists, starts a worker
 * HandlerThread once and posts message 1, on which the worker probes each list's latency into
 * candidate pools and then selects: a uniform random recommend candidate, else a weight-random
 * backup, else the head of the other queue if under the threshold. getIpForHost hands out that IP
 * only while enabled, the host matches, no network change has been seen and the retry count is at
 * most three. requestRefresh posts message 2, which drops the current IP, reselects and reprobes.
 * All state is static and read from several threads without locks.
 */
package com.kwad.sdk.ip.direct;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.HostConfig;
import com.kwad.sdk.core.NetworkMonitor;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.core.response.model.HttpDnsInfo.IpInfo;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.service.api.SwitchService;
import com.m.codec.NativeStringDecoder;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import app.crypto.strings.StringDecoder;
import generated.support.text.builder.TextBuilder;

public final class DirectIpManager {
    /**
     * Set by applyIpInfo from ConfigService.isDirectIpEnabled; getIpForHost and requestRefresh do
     * nothing useful while it is false.
     */
    private static volatile boolean enabled = false;

    /**
     * Created once in init; its handler runs messages 1 and 2 one after another on this thread.
     */
    private static HandlerThread workerThread;
    private static Handler workerHandler;

    /**
     * After applyIpInfo these fields refer to the HttpDnsInfo's own lists, so removeSelectedIp
     * removes entries from those same list objects.
     */
    private static List<IpInfo> recommendIps = new CopyOnWriteArrayList<>();
    private static List<IpInfo> backupIps = new CopyOnWriteArrayList<>();
    private static List<IpInfo> otherIps = new CopyOnWriteArrayList<>();

    /**
     * Pools rebuilt by doUpdate; otherCandidates is a priority queue, so peek returns the head by
     * IpProbeResult's natural ordering.
     */
    private static List<IpProbeResult> recommendCandidates = new CopyOnWriteArrayList<>();
    private static List<IpProbeResult> backupCandidates = new CopyOnWriteArrayList<>();
    private static PriorityBlockingQueue<IpProbeResult> otherCandidates = new PriorityBlockingQueue<>();

    /**
     * Null means no IP is chosen; getSelectedIp then returns "".
     */
    private static IpProbeResult selectedIp;

    /**
     * -1 means not loaded yet; initLatencyThreshold fills it once, from config or with 200.
     */
    private static int latencyThreshold = -1;

    /**
     * Never reset in this class; checkRetryAllowed passes counts 0 to 3, so after four
     * reportFailure calls getIpForHost returns "".
     */
    private static AtomicInteger retryCount = new AtomicInteger(0);

    /**
     * True while doUpdate is probing; requestUpdate and a reentrant doUpdate return early while it
     * is set.
     */
    private static volatile boolean updating = false;

    /**
     * Stay -1 until a pool produces a value; a later empty pool leaves the previous value in
     * place.
     */
    private static float recommendLatency = -1;
    private static float backupLatency = -1;
    private static float otherLatency = -1;

    /**
     * 0 none, 1 recommend, 2 backup, 3 other; reportFailure resets it to 0 before reselecting.
     */
    private static int selectionType = 0;

    /**
     * Once set by a second listener callback it is never cleared here, so direct IPs stay off for
     * the rest of the process.
     */
    private static volatile boolean networkSwitched = false;
    private static volatile boolean networkInitialized = false;
    // The first callback only marks the registration; later ones mean the network changed.
    private static NetworkMonitor.NetworkListener networkListener = new NetworkMonitor.NetworkListener() {
        @Override
        public final void onNetworkStateChanged(NetworkMonitor.NetworkState state) {
            Log2.d(
                    StringDecoder.decode(new byte[]{}, 202),
                    StringDecoder.decode(new byte[]{}, 110)
            );

            if (networkInitialized) {
                networkSwitched = true;
                Log2.d(
                        NativeStringDecoder.decode(new byte[]{}, 42),
                        NativeStringDecoder.decode(new byte[]{}, 95)
                );
            } else {
                networkInitialized = true;
            }
        }
    };

    private static Runnable updateTask = new Runnable() {
        @Override
        public final void run() {
            doUpdateTask();
        }
    };

    public static float getRecommendLatency() {
        return recommendLatency;
    }

    public static float getBackupLatency() {
        return backupLatency;
    }

    public static float getOtherLatency() {
        return otherLatency;
    }

    /**
     * Plain mean of the pool's latencies, e.g. 40 and 60 give 50; the pool must already be
     * cleared, since buildCandidates only appends.
     */
    private static void updateRecommendLatency(List<IpInfo> recommendIpList) {
        buildCandidates(recommendIpList, recommendCandidates);

        if (recommendCandidates.isEmpty()) {
            return;
        }

        float sum = 0;
        for (IpProbeResult recommendCanidate : recommendCandidates) {
            sum += recommendCanidate.getLatency();
        }

        recommendLatency = sum / recommendCandidates.size();
    }

    /**
     * The parameter shadows the field, so the pool is reached through the class name. Weighted
     * mean: weights 1 and 3 with latencies 100 and 20 give (100 + 60) / 4 = 40. A zero weight sum
     * leaves backupLatency unchanged, avoiding a division by zero.
     */
    private static void updateBackupLatency(List<IpInfo> backupCandidates) {
        buildCandidates(backupCandidates, DirectIpManager.backupCandidates);

        if (DirectIpManager.backupCandidates.isEmpty()) {
            return;
        }
        float sum = 0;
        int weightSum = 0;
        for (IpProbeResult backupCanidate : DirectIpManager.backupCandidates) {
            if (backupCanidate == null) {
                continue;
            }
            weightSum += backupCanidate.getWeight();
            sum += backupCanidate.getWeight() * backupCanidate.getLatency();
        }
        if (weightSum == 0) {
            return;
        }
        backupLatency = sum / weightSum;
    }

    /**
     * The updating check runs on the caller's thread; the message itself is handled by init's
     * handler as update then select.
     */
    private static void requestUpdate() {
        if (updating) {
            return;
        }
        if (workerHandler != null) {
            workerHandler.obtainMessage(1).sendToTarget();
        }
    }

    public static String getSelectedIp() {
        IpProbeResult selected = selectedIp;
        if (selected != null) {
            return selected.getIp();
        }
        return "";
    }

    /**
     * Runs probes synchronously on the calling thread. The raw list references are taken and the
     * pools cleared before the updating check, so even an early return leaves the pools empty.
     */
    private static void doUpdate() {
        initLatencyThreshold();

        List<IpInfo> rc = recommendIps;
        List<IpInfo> bkc = backupIps;
        clear();

        if (updating) {
            Log2.d(
                    NativeStringDecoder.decode(new byte[]{}, 73),
                    NativeStringDecoder.decode(new byte[]{}, 120)
            );

            return;
        }
        Log2.d(
                StringDecoder.decode(new byte[]{}, 18),
                StringDecoder.decode(new byte[]{}, 46)
        );
        updating = true;

        // Recommend and backup pools are filled first; the other list is probed only when both end
        // up empty and config allows it.
        updateRecommendLatency(rc);
        updateBackupLatency(bkc);

        if (recommendCandidates.isEmpty() && backupCandidates.isEmpty()) {
            ConfigService configService = ServiceProvider.get(ConfigService.class);
            if (configService == null) {
                updating = false;
                return;
            }

            if (configService.isUpdateAllowed()) {
                loadOtherCandidates();
            } else {
                Log2.d(
                        NativeStringDecoder.decode(new byte[]{}, 47),
                        NativeStringDecoder.decode(new byte[]{}, 150)
                );
                updating = false;
                return;
            }
        }

        // Every return after updating was set clears it again, so a later requestUpdate is not
        // blocked.
        updating = false;
        Log2.d(
                StringDecoder.decode(new byte[]{}, 142),
                StringDecoder.decode(new byte[]{}, 24)
        );
    }

    /**
     * Other candidates are consulted only when neither the recommend nor the backup pool yields a
     * pick.
     */
    private static void selectIp() {
        if (pickCandidate()) {
            return;
        }
        pickOtherCandidate();
    }

    private static boolean pickCandidate() {
        List<IpProbeResult> localRecommends = recommendCandidates;
        List<IpProbeResult> localBackups = backupCandidates;

        if (!localRecommends.isEmpty()) {
            // Uniform choice: each recommend candidate has the same chance regardless of weight.
            int index = new Random().nextInt(localRecommends.size());
            selectedIp = localRecommends.get(index);
            Log2.d(
                    StringDecoder.decode(new byte[]{}, 7),
                    StringDecoder.decode(new byte[]{}, 149) + selectedIp
            );
            selectionType = 1;
            return true;
        }

        if (!localBackups.isEmpty()) {
            // Weighted random pick among the backup candidates.
            Random random = new Random();

            // Null entries add no weight.
            int total = 0;
            for (IpProbeResult backup : localBackups) {

                if (backup == null) {
                    continue;
                }
                total += backup.getWeight();
            }
            // With no positive weight the backups are skipped and selectIp falls through to the
            // other queue.
            if (total <= 0) {
                return false;
            }
            // Walks the cumulative weights until the draw goes negative. Weights 2, 5, 3 give
            // total 10; a draw of 6 becomes 4 after the first entry and -1 after the second, so
            // index 1 is chosen. Draws 0-1 pick index 0, 2-6 index 1, 7-9 index 2. A null entry
            // subtracts nothing, so it can never be the one where the value first drops below
            // zero, and the loop always breaks because the weights sum to more than the draw.
            int random_value = random.nextInt(total);
            int selectedIdx = 0;
            for (int idx = 0; idx < localBackups.size(); idx++) {
                if (localBackups.get(idx) != null) {
                    random_value -= localBackups.get(idx).getWeight();
                }
                if (random_value < 0) {
                    selectedIdx = idx;
                    break;
                }
            }
            selectedIp = localBackups.get(selectedIdx);
            Log2.d(
                    NativeStringDecoder.decode(new byte[]{}, 40),
                            NativeStringDecoder.decode(new byte[]{}, 108) + selectedIp
            );
            selectionType = 2;
            return true;
        }
        return false;
    }

    /**
     * Unlike buildCandidates, this keeps every successful probe regardless of latency; the
     * threshold is applied later in pickOtherCandidate.
     */
    private static void loadOtherCandidates() {
        List<IpInfo> localOthers = otherIps;

        if (localOthers.isEmpty()) {
            return;
        }

        for (IpInfo ipInfo : localOthers) {

            if (ipInfo == null || TextUtils.isEmpty(ipInfo.ip)) {
                continue;
            }
            IpProbeResult result = IpLatencyTester.probeLatency(ipInfo.ip, latencyThreshold);
            if (result.isSuccess()) {
                otherCandidates.offer(result);
            }
        }
        // otherLatency reports the head's latency.
        IpProbeResult peekIp = otherCandidates.peek();
        if (peekIp != null) {
            otherLatency = peekIp.getLatency();
        }
    }

    private static void pickOtherCandidate() {
        if (otherCandidates.isEmpty()) {
            return;
        }
        IpProbeResult topResult = otherCandidates.peek();
        // Strictly below the threshold; otherwise selectedIp and selectionType stay as they were.
        if (topResult.getLatency() < latencyThreshold) {
            selectedIp = topResult;
            Log2.d(
                    StringDecoder.decode(new byte[]{}, 103),
                            NativeStringDecoder.decode(new byte[]{}, 187) + selectedIp
            );
            selectionType = 3;
        }
    }

    /**
     * Only the first call with the value still -1 reads config; later calls keep the stored
     * threshold.
     */
    private static void initLatencyThreshold() {
        if (latencyThreshold == -1) {
            ConfigService configService = ServiceProvider.get(ConfigService.class);
            if (configService == null) {
                latencyThreshold = 200;
            } else {
                latencyThreshold = configService.getLatencyThreshold();
            }
        }
    }

    /**
     * A network change disables direct IPs outright; otherwise up to three recorded failures are
     * tolerated.
     */
    private static boolean checkRetryAllowed() {
        if (networkSwitched) {
            Log2.d(
                    StringDecoder.decode(new byte[]{}, 215),
                    NativeStringDecoder.decode(new byte[]{}, 207)
            );
            return false;
        }
        int count = retryCount.get();
        String label = NativeStringDecoder.decode(new byte[]{}, 72);
        TextBuilder.appendIntAndLog(new StringBuilder(StringDecoder.decode(new byte[]{}, 58)), count, label);

        return count <= 3;
    }

    private static void incrementRetry() {
        retryCount.getAndIncrement();
        Log2.d(
                StringDecoder.decode(new byte[]{}, 79),
                StringDecoder.decode(new byte[]{}, 150) + retryCount.intValue()
        );
    }

    /**
     * Needs an enabled manager and a non-empty current IP; the work itself, reportFailure, runs on
     * the worker thread as message 2.
     */
    public static void requestRefresh() {
        if (!enabled) {
            return;
        }
        IpProbeResult selected = selectedIp;
        if (selected == null || TextUtils.isEmpty(selected.getIp())) {
            return;
        }

        if (workerHandler != null) {
            workerHandler.obtainMessage(2).sendToTarget();
        }
    }

    /**
     * Order matters: the failed IP is removed from the raw lists so the following doUpdate will
     * not probe it again, and from the pools before selectIp so it cannot be picked again. The new
     * choice comes from what is left of the old pools; doUpdate then rebuilds the pools but does
     * not select, so selectedIp keeps that choice.
     */
    public static void reportFailure() {
        incrementRetry();
        removeSelectedIp();
        removeSelectedCandidate();

        selectionType = 0;
        selectIp();
        doUpdate();
    }

    /**
     * Removes only the first entry with a matching IP string from each raw list; further
     * duplicates remain.
     */
    private static void removeSelectedIp() {
        IpProbeResult selected = selectedIp;
        String ip = selected == null ? "" : selected.getIp();
        if (TextUtils.isEmpty(ip)) {
            return;
        }

        IpInfo info = null;
        for (IpInfo recommend : recommendIps) {
            if (recommend != null && TextUtils.equals(ip, recommend.ip)) {
                info = recommend;
                break;
            }
        }
        if (info != null) {
            recommendIps.remove(info);
            info = null;
        }

        for (IpInfo backUp : backupIps) {
            if (backUp != null && TextUtils.equals(ip, backUp.ip)) {
                info = backUp;
                break;
            }
        }
        if (info != null) {
            backupIps.remove(info);
            info = null;
        }

        for (IpInfo other : otherIps) {
            if (other != null && TextUtils.equals(ip, other.ip)) {
                info = other;
                break;
            }
        }
        if (info != null) {
            otherIps.remove(info);
        }
    }

    // Drops the current selection from every candidate pool, also backups that share its IP.
    private static void removeSelectedCandidate() {
        if (selectedIp == null) {
            return;
        }

        // Removal is by equals on the selected object.
        if (recommendCandidates != null
                && !recommendCandidates.isEmpty()
                && recommendCandidates.contains(selectedIp)) {
                recommendCandidates.remove(selectedIp);
                Log2.d(
                        NativeStringDecoder.decode(new byte[]{}, 168),
                                NativeStringDecoder.decode(new byte[]{}, 86) + selectedIp
                );
        }

        if (backupCandidates != null && !backupCandidates.isEmpty()) {

            if (backupCandidates.contains(selectedIp)) {
                backupCandidates.remove(selectedIp);
                Log2.d(
                        StringDecoder.decode(new byte[]{}, 189),
                                StringDecoder.decode(new byte[]{}, 164) + selectedIp
                );
            }

            // Second pass catches a backup entry with the same IP string that is a different
            // object from the selection.
            IpProbeResult resultToRemove = null;

            for (IpProbeResult backup : backupCandidates) {

                if (backup != null && TextUtils.equals(backup.getIp(), selectedIp.getIp())) {
                    resultToRemove = backup;
                    Log2.d(
                            NativeStringDecoder.decode(new byte[]{}, 72),
                                    StringDecoder.decode(new byte[]{}, 238)
                                            + resultToRemove.getIp()
                    );
                    break;
                }
            }
            if (resultToRemove != null) {
                backupCandidates.remove(resultToRemove);
                Log2.d(
                        NativeStringDecoder.decode(new byte[]{}, 111),
                                NativeStringDecoder.decode(new byte[]{}, 203) + resultToRemove
                );
            }
        }
        // Only the queue head is removed, and only when it is the very object selected, which is
        // the case when pickOtherCandidate chose it and the queue has not changed since.
        IpProbeResult resultToRemove = otherCandidates.peek();
        if (resultToRemove != null && resultToRemove == selectedIp) {
            otherCandidates.poll();
        }

        // Cleared so getSelectedIp returns "" until selectIp finds a replacement.
        selectedIp = null;
    }

    /**
     * A null ip info or a missing ConfigService changes nothing. When config disables direct IPs,
     * enabled becomes false but the stored lists are kept.
     */
    public static void applyIpInfo(HttpDnsInfo ipInfo) {
        if (ipInfo == null) {
            return;
        }

        ConfigService configService = ServiceProvider.get(ConfigService.class);
        if (configService == null) {
            Log2.w(
                    StringDecoder.decode(new byte[]{}, 104),
                    StringDecoder.decode(new byte[]{}, 53)
            );
            return;
        }

        boolean directIpEnabled = configService.isDirectIpEnabled();
        enabled = directIpEnabled;
        String label = NativeStringDecoder.decode(new byte[]{}, 111);
        TextBuilder.appendBooleanAndLog(new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 141)), directIpEnabled, label);
        if (!directIpEnabled) {
            return;
        }
        Log2.d(
                StringDecoder.decode(new byte[]{}, 213),
                ipInfo.toString()
        );

        recommendIps = ipInfo.recommendList;
        backupIps = ipInfo.backUpList;
        otherIps = ipInfo.otherList;

        // The lists are already replaced when this check returns early, but no worker is started
        // and no update is requested.
        if (recommendIps.isEmpty() && backupIps.isEmpty() && otherIps.isEmpty()) {
            Log2.w(
                    NativeStringDecoder.decode(new byte[]{}, 145),
                    NativeStringDecoder.decode(new byte[]{}, 55)
            );
            return;
        }
        // init must come first, since requestUpdate posts to workerHandler and does nothing while
        // it is null.
        init();
        requestUpdate();
    }

    /**
     * Appends to the pool rather than replacing it. Null or empty IPs are skipped. The weight is
     * copied before filtering, and a result is kept only if the probe succeeded and its latency is
     * strictly below the threshold: with 200, a latency of 199 is kept and 200 is dropped.
     */
    private static void buildCandidates(List<IpInfo> ips, List<IpProbeResult> candidates) {
        if (ips == null) {
            return;
        }
        for (IpInfo ip : ips) {

            if (ip == null || TextUtils.isEmpty(ip.ip)) {
                continue;
            }
            Log2.d(
                    StringDecoder.decode(new byte[]{}, 75),
                    ip.toString()
            );
            IpProbeResult result = IpLatencyTester.probeLatency(ip.ip, latencyThreshold);
            result.setWeight(ip.weight);

            if (!result.isSuccess() || result.getLatency() >= latencyThreshold) {
                continue;
            }
            candidates.add(result);
        }
    }

    /**
     * The latency fields and selectedIp are not touched here.
     */
    private static void clear() {
        recommendCandidates.clear();
        backupCandidates.clear();
        otherCandidates.clear();
    }

    /**
     * Every path returns a non-null string; "" means no direct IP should be used.
     */
    @Nullable
    public static String getIpForHost(String host) {
        if (!enabled) {
            Log2.d(
                    StringDecoder.decode(new byte[]{}, 7),
                    StringDecoder.decode(new byte[]{}, 8)
            );
            return "";
        }
        if (isHostMismatch(host)) {
            String label = NativeStringDecoder.decode(new byte[]{}, 9);
            TextBuilder.appendStringAndLog(new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 35)), host, label);
            return "";
        }
        if (!checkRetryAllowed()) {
            Log2.d(
                    NativeStringDecoder.decode(new byte[]{}, 132),
                    NativeStringDecoder.decode(new byte[]{}, 4)
            );
            return "";
        }
        String selectedIp = getSelectedIp();
        String label = StringDecoder.decode(new byte[]{}, 190);
        TextBuilder.appendStringAndLog(new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 188)), selectedIp, label);
        return selectedIp;
    }

    /**
     * The decoded prefix plus the host must equal HostConfig.getHost() exactly for a match.
     */
    private static boolean isHostMismatch(String host) {
        boolean isMismatch = !TextUtils.equals(StringDecoder.decode(new byte[]{}, 225) + host, HostConfig.getHost());
        if (isMismatch) {
            Log2.d(
                    NativeStringDecoder.decode(new byte[]{}, 51),
                    StringDecoder.decode(new byte[]{}, 249)
                            + HostConfig.getHost() + NativeStringDecoder.decode(new byte[]{}, 200) + host
            );
        }
        return isMismatch;
    }

    public static int getType() {
        return selectionType;
    }

    /**
     * The workerThread null check makes repeated calls return early. The network listener is
     * registered only when a SwitchService exists; its first callback only marks the registration.
     */
    private static void init() {

        if (workerThread != null) {
            return;
        }

        workerThread = new HandlerThread(NativeStringDecoder.decode(new byte[]{}, 45));
        workerThread.start();

        workerHandler = new Handler(workerThread.getLooper()) {
            @Override
            public final void handleMessage(@NonNull Message msg) {

                // Message 1 rebuilds the pools and then selects; message 2 handles a failed IP.
                switch (msg.what) {
                    case 1:
                        doUpdateTask();
                        doSelectTask();
                        break;
                    case 2:
                        reportFailure();
                        break;
                    default:
                        break;
                }
            }
        };

        SwitchService switchService = ServiceProvider.get(SwitchService.class);

        if (switchService != null) {
            NetworkMonitor.getInstance().register(switchService.getContext(), networkListener);
        }
    }

    /**
     * Runs doUpdate on the caller's thread, not on the worker.
     */
    public static void doUpdateTask() {
        doUpdate();
    }

    public static void doSelectTask() {
        selectIp();
    }
}
