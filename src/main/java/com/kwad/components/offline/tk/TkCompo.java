/*
 * Loads the Tk offline component, measures how long loading takes, and tells interested listeners
 * when it is ready. initOfflineCompo stamps lastInitTime before starting the loader, and
 * onCompoLoaded hands the component to initTk. On success, initTk registers a TkCompoImpl with
 * ComponentManager, sets the initialized flag, sends the source codes and timings to every
 * TkLoadListener and reports the same data as a download message. Listeners added later are told
 * at once if loading already succeeded. Config events then keep the wrapper's settings current.
 */
package com.kwad.components.offline.tk;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import app.crypto.strings.Base64DecryptKt;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.offline.api.tk.TkComponents;
import com.kwad.components.core.offline.api.tk.TkLoadListener;
import com.kwad.components.core.offline.loader.OfflineCompoInitializer;
import com.kwad.components.core.offline.OfflineCompoLoader;
import com.kwad.components.core.request.ConfigRequestManager;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.tk.ITkOfflineCompo;
import com.kwad.components.offline.api.tk.TkLoggerReporter;
import com.kwad.components.offline.api.tk.model.report.TKDownloadMsg;
import com.kwad.library.solder.lib.PluginManager2;
import com.kwad.sdk.SdkInitManager;
import com.kwad.sdk.components.ComponentManager;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.tk.TkSwitch;
import com.kwad.sdk.service.ServiceProvider;
import com.m.codec.NativeStringDecoder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TkCompo extends OfflineCompoLoader {

    /**
     * Elapsed-realtime stamp of the latest initOfflineCompo call, shared across the class. If
     * initTk runs with no earlier stamp, it is 0, so interval becomes the time since device boot.
     */
    private static long lastInitTime;

    /**
     * Copy-on-write list, so dispatchLoad iterates over a snapshot while other threads add or
     * remove listeners, without ConcurrentModificationException.
     */
    private final List<TkLoadListener> listeners =
            new CopyOnWriteArrayList<TkLoadListener>();

    /**
     * Set once on successful init and never cleared; addListener reads it to decide whether to
     * notify a new listener straight away.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);

    public static final class InstanceHolder {
        private static final TkCompo INSTANCE = new TkCompo();

        public static TkCompo getInstance() {
            return INSTANCE;
        }
    }

    private TkCompo() {
    }

    private void initTk(final Context context, final boolean offlineSourceFlag, final ITkOfflineCompo compo) {
        // startTime brackets only compo.init, giving soLoadTime. interval covers the time from
        // initOfflineCompo up to this call, giving offlineLoadTime.
        final long startTime = SystemClock.elapsedRealtime();
        final long interval = SystemClock.elapsedRealtime() - lastInitTime;
        compo.init(context, new TkInitConfig(), new InitCallBack() {
            @Override
            public final void onError(int i) {
                notifyError(TkCompo.this, i);
            }

            @Override
            public final void onSuccess(boolean fromSo) {
                try {
                    final TkCompoImpl tkCompoImpl = new TkCompoImpl(compo);
                    ComponentManager.register(TkComponents.class,
                            tkCompoImpl);
                    initialized.set(true);
                    // Both flags become codes of 2 for true and 1 for false. For example,
                    // fromSo=true and offlineSourceFlag=false give soSource 2 and offlineSource 1.
                    int soSource = fromSo ? 2 :
                            1;
                    int offlineSource = offlineSourceFlag ? 2 :
                            1;
                    // Listeners are notified before the report is sent, so a report failure cannot
                    // stop their notification.
                    notifyLoad(TkCompo.this, soSource, offlineSource, SystemClock.elapsedRealtime() - startTime, interval);
                    // The report reads the clock again, so its soLoadTime can be slightly larger
                    // than the value passed to listeners. It also carries the time since SDK init
                    // started and the plugin thread pool's core size, with download state 3 on
                    // this success path.
                    TkLoggerReporter.get().reportTKSOLoad(
                            Base64DecryptKt.decryptBase64(new byte[]{}, 174),
                            new TKDownloadMsg().setDownloadState(3)
                                    .setOfflineLoadTime(interval)
                                    .setSoLoadTime(SystemClock.elapsedRealtime() - startTime)
                                    .setInitSdkTimeConsuming(SystemClock.elapsedRealtime() - SdkInitManager.getInstance().getInitStartTime())
                                    .setThreadPoolCoreSize(PluginManager2
                                            .getInstance().getSolderConfig().getCorePoolSize())
                                    .setOfflineSource(offlineSource)
                                    .setSoSource(soSource).toJson()
                    );

                    // Load state is reported after registration and listener dispatch.
                    startCompo(TkCompo.this);

                    ConfigRequestManager.addListener(new ConfigRequestManager.ConfigListener() {
                        @Override
                        public final void onConfigLoaded() {
                            tkCompoImpl.updateConfigs();
                        }

                        @Override
                        public final void onConfigUpdated(@NonNull SdkConfigData sdkConfigData) {
                            tkCompoImpl.updateConfigs();
                        }
                    });
                } catch (Throwable e) {
                    // A throw at any step is reported here, but steps that already ran stay in
                    // effect, for example the initialized flag remaining true.
                    ServiceProvider.reportSdkCaughtException(e);
                }
            }
        });
    }

    public static void notifyError(TkCompo instance, int code) {
        instance.reportLoadError(code);
    }

    /**
     * Argument order is soLoadTime before offlineLoadTime, matching TkLoadListener.onLoaded.
     */
    public static void notifyLoad(TkCompo instance, int soSource, int offlineSource, long soLoadTime,
                                  long offlineLoadTime) {
        instance.dispatchLoad(soSource, offlineSource, soLoadTime, offlineLoadTime);
    }

    @InvokeBy(invokerClass = OfflineCompoInitializer.class, methodId = "initOC")
    public static void initOfflineCompo(Context context) {
        // The stamp is taken before init, so interval also includes everything the loader does
        // before calling onCompoLoaded.
        lastInitTime = SystemClock.elapsedRealtime();
        getInstance().init(context);
    }

    private void dispatchLoad(int soSource, int offlineSource, long soLoadTime,
                              long offlineLoadTime) {
        // Each listener has its own try, so one that throws does not keep the rest from being
        // notified.
        for (TkLoadListener listener : listeners) {
            try {
                listener.onLoaded(soSource, offlineSource, soLoadTime, offlineLoadTime);
            } catch (Throwable e) {
                ServiceProvider.reportSdkCaughtException(e);
            }
        }
    }

    public static void startCompo(TkCompo instance) {
        instance.reportLoadState();
    }

    public static TkCompo getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public final void onCompoLoaded(Context context, boolean offlineSourceFlag, IOfflineCompo offlineCompo) {
        initTk(context, offlineSourceFlag, (ITkOfflineCompo) offlineCompo);
    }

    public final void addListener(TkLoadListener listener) {
        if (listener == null) {
            return;
        }

        try {
            // A listener added after a successful load is notified at once.
            if (initialized.get()) {
                // This immediate notification uses fixed values (sources 1 and 1, times 0), not
                // the sources and timings measured during the real load.
                listener.onLoaded(1, 1, 0L, 0L);
            }
            // The listener is still added after that notification, so it stays registered for any
            // later dispatch.
            listeners.add(listener);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public final void removeListener(TkLoadListener listener) {
        if (listener == null) {
            return;
        }
        // Removal uses equals; removing a listener that was never added does nothing.
        listeners.remove(listener);
    }

    @Override
    public final String getTag() {
        // Like every descriptor getter here, this decodes its value from a byte array and an index
        // on each call.
        return NativeStringDecoder.decode(new byte[]{}, 51);
    }

    @Override
    public final boolean isEnabled() {
        // Enabling depends only on TkSwitch, not on a domain rule.
        return TkSwitch.isEnabled();
    }

    @Override
    public final String getPosId() {
        return Base64DecryptKt.decryptBase64(new byte[]{}, 38);
    }

    @Override
    public final String getPluginName() {
        return NativeStringDecoder.decode(new byte[]{}, 13);
    }

    @Override
    public final String getPluginVersion() {
        return NativeStringDecoder.decode(new byte[]{}, 16);
    }

    @Override
    public final String getHostUrl() {
        return Base64DecryptKt.decryptBase64(new byte[]{}, 177);
    }

    @Override
    public final String getPluginKey() {
        return Base64DecryptKt.decryptBase64(new byte[]{}, 28);
    }

    @Override
    public final String getExtraConfig() {
        return NativeStringDecoder.decode(new byte[]{}, 130);
    }

    @Override
    public final String getCompoClassName() {
        return Base64DecryptKt.decryptBase64(new byte[]{}, 54);
    }
}
