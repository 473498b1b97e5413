/*
 * Loads an offline component through the OfflineCompoLoader base and makes it usable once the
 * component's own init succeeds. initOfflineCompo starts the single instance, and onCompoLoaded
 * casts the loaded component and passes it to initCompo. On success, initCompo wraps the component
 * in ObiwanCompoImpl, registers it under ObiwanComponents, adds a log reporter and reports load
 * state. It then listens for config events and re-applies the OBIWAN_ENABLE rule to the logger and
 * wrapper on each one.
 */
package com.kwad.components.offline.obiwan;

import android.content.Context;

import androidx.annotation.NonNull;

import app.crypto.strings.Base64DecryptKt;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.offline.api.obiwan.ObiwanComponents;
import com.kwad.components.core.offline.loader.OfflineCompoInitializer;
import com.kwad.components.core.offline.OfflineCompoLoader;
import com.kwad.components.core.request.ConfigRequestManager;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo;
import com.kwad.sdk.components.ComponentsRegistry;
import com.kwad.sdk.core.config.ConfigHolder;
import com.kwad.sdk.core.config.DomainRules;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.service.ServiceProvider;
import com.m.codec.NativeStringDecoder;

public final class ObiwanCompo extends OfflineCompoLoader {

    /**
     * Lazy holder: the JVM builds INSTANCE only when this class is first used, so one instance
     * exists without explicit locking.
     */
    public static final class InstanceHolder {
        private static final ObiwanCompo INSTANCE = new ObiwanCompo();

        public static ObiwanCompo getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Private so the holder's instance is the only one that can be created.
     */
    private ObiwanCompo() {
    }

    private void initCompo(final Context context,
                           final IObiwanOfflineCompo compo) {
        // Init errors are forwarded to reportLoadError with the component's code. Success runs the
        // whole setup inside one try, so a throw is reported rather than escaping into the
        // component's callback caller.
        compo.init(context, new OfflineInitConfig(), new InitCallBack() {
            @Override
            public final void onError(int i) {
                ObiwanCompo.this.reportLoadError(i);
            }

            @Override
            public final void onSuccess(boolean fromSo) {
                try {
                    // Created first because registration, the logger and the config listener all
                    // use this same wrapper.
                    final ObiwanCompoImpl obiwanImpl = new ObiwanCompoImpl(compo);
                    ComponentsRegistry.register(ObiwanComponents.class, obiwanImpl);
                    // This logger is added before any config event, regardless of OBIWAN_ENABLE.
                    Log2.addLogger(new ObiwanLogReporter(obiwanImpl.getLog()));
                    // Load state is reported only after registration, so the report follows a
                    // component that is already reachable through the registry.
                    startCompo(ObiwanCompo.this);

                    ConfigRequestManager.addListener(new ConfigRequestManager.ConfigListener() {

                        // Re-reads OBIWAN_ENABLE on every config event. When enabled, a new
                        // reporter over the wrapper's log is added; otherwise null is passed to
                        // addLogger. The wrapper then refreshes its own settings.
                        private void updateConfigs() {
                            boolean enable = DomainRules.isEnabled(ConfigHolder.OBIWAN_ENABLE);
                            Log2.addLogger(enable ? new ObiwanLogReporter(obiwanImpl.getLog()) :
                                    null);
                            obiwanImpl.updateConfigs();
                        }

                        @Override
                        public final void onConfigLoaded() {
                            updateConfigs();
                        }

                        @Override
                        public final void onConfigUpdated(@NonNull SdkConfigData sdkConfigData) {
                            updateConfigs();
                        }
                    });
                } catch (Throwable e) {
                    ServiceProvider.reportSdkCaughtException(e);
                }
            }
        });
    }

    /**
     * Static helper that lets the anonymous callback trigger the base class's load-state report.
     */
    public static void startCompo(ObiwanCompo instance) {
        instance.reportLoadState();
    }

    @InvokeBy(invokerClass = OfflineCompoInitializer.class, methodId = "initOC")
    public static void initOfflineCompo(Context context) {
        getInstance().init(context);
    }

    private static ObiwanCompo getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public final void onCompoLoaded(Context context, boolean fromSo, IOfflineCompo offlineCompo) {
        // Throws ClassCastException if the delivered component is not an IObiwanOfflineCompo; the
        // fromSo flag is not used here.
        initCompo(context, (IObiwanOfflineCompo) offlineCompo);
    }

    @Override
    public final String getTag() {
        // Each descriptor getter decodes its value at call time from a byte array and an index,
        // and nothing is cached between calls.
        return NativeStringDecoder.decode(new byte[]{}, 21);
    }

    @Override
    public final boolean isEnabled() {
        return DomainRules.getValue(ConfigHolder.OBIWAN_ENABLE);
    }

    @Override
    public final String getPosId() {
        return NativeStringDecoder.decode(new byte[]{}, 37);
    }

    @Override
    public final String getPluginName() {
        return NativeStringDecoder.decode(new byte[]{}, 95);
    }

    @Override
    public final String getPluginVersion() {
        return NativeStringDecoder.decode(new byte[]{}, 134);
    }

    @Override
    public final String getHostUrl() {
        return Base64DecryptKt.decryptBase64(new byte[]{}, 57);
    }

    @Override
    public final String getPluginKey() {
        return Base64DecryptKt.decryptBase64(new byte[]{}, 78);
    }

    @Override
    public final String getExtraConfig() {
        return Base64DecryptKt.decryptBase64(new byte[]{}, 52);
    }

    @Override
    public final String getCompoClassName() {
        return NativeStringDecoder.decode(new byte[]{}, 3);
    }
}
