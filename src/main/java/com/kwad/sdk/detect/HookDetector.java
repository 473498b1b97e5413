/*
 * Decides whether a caller should be refused, using a rule set fetched once from the app config.
 * loadConfig installs an empty BlockConfig and fills it on a pool thread, so shouldBlock answers
 * false until the lists arrive or whenever loading fails. shouldBlock needs two independent hits:
 * the runtime class of the given Context must appear in classNames, and some frame of the current
 * thread's stack must match a class-and-method rule. The static config field is the only state
 * shared between the loader thread and callers.
 */
package com.kwad.sdk.detect;

import android.content.Context;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.func.Mapper;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.AsyncTask;
import com.kwad.sdk.utils.CheckUtils;
import com.kwad.sdk.utils.KsThreadPool;
import com.m.codec.StringDecoder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class HookDetector {

    @KsJson
    public static class BlockConfig extends BaseJsonModel {
        /**
         * Fully qualified class names, compared with the Context's runtime class name.
         */
        public List<String> classNames;
        /**
         * Each rule must match both the class and the method of a single stack frame.
         */
        public List<BlockRule> methodRules;

        @KsJson
        public static class BlockRule extends BaseJsonModel {
            public String className;
            public String methodName;
        }
    }

    /**
     * Lets only the first loadConfig call schedule a fetch, so a failed fetch is never retried.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Null until loadConfig runs, then the instance that is published empty and filled in place.
     */
    private static BlockConfig config;

    public static void loadConfig() {
        if (initialized.getAndSet(true)) return;
        KsThreadPool.execute(new AsyncTask() {
            @Override
            public final void doTask() {
                // Publishing the empty instance first means parseJson below fills the object that
                // readers already see. A failed fetch leaves empty lists, which make shouldBlock
                // return false.
                HookDetector.setConfig(new BlockConfig());
                try {
                    JSONObject data = ServiceProvider.get(ConfigService.class)
                            .getAppConfigData(null, new Mapper() {
                                // Returns the nested object stored under a key decoded at runtime,
                                // or null when the app config itself is absent.
                                private JSONObject extractConfig(JSONObject appConfig) {
                                    if (appConfig != null) {
                                        return appConfig.optJSONObject(
                                                Base64DecryptKt.decryptBase64(new byte[]{}, 17));
                                    }
                                    return null;
                                }

                                @Override
                                public final Object apply(Object input) {
                                    return extractConfig((JSONObject) input);
                                }
                            });
                    // Any exception from the lookup or the parsing is swallowed, leaving whatever
                    // was parsed so far in place.
                    HookDetector.getConfig().parseJson(data);
                } catch (Throwable ignored) {
                }
            }
        });
    }

    public static BlockConfig getConfig() {
        return config;
    }

    public static BlockConfig setConfig(BlockConfig config) {
        HookDetector.config = config;
        return config;
    }

    private static boolean matchesClassName(Context context, BlockConfig config) {
        String currentClassName = context.getClass().getName();
        // Iterates over a copy, so changes to the configured list cannot disturb the loop. Returns
        // on the first equal name.
        for (String blockedClassName : new CopyOnWriteArrayList<>(config.classNames)) {
            if (CheckUtils.isEqual(blockedClassName, currentClassName)) {
                Log2.debug(
                        Base64DecryptKt.decryptBase64(new byte[]{}, 104),
                        StringDecoder.decodeString(new byte[]{}, 208)
                );
                return true;
            }
        }
        return false;
    }

    private static boolean matchesStackFrame(StackTraceElement frame, BlockConfig config) {
        String frameClassName = frame.getClassName();
        String frameMethodName = frame.getMethodName();
        for (BlockConfig.BlockRule blockedMethod : new CopyOnWriteArrayList<>(config.methodRules)) {
            String blockedClassName = blockedMethod.className;
            String blockedMethodName = blockedMethod.methodName;
            // Class and method must both come from the same rule: a rule of a.B with method c
            // matches frame a.B.c, but not a.B.d or x.Y.c.
            if (CheckUtils.isEqual(blockedClassName, frameClassName)
                    && CheckUtils.isEqual(blockedMethodName, frameMethodName)) {
                Log2.debug(
                        Base64DecryptKt.decryptBase64(new byte[]{}, 156),
                        StringDecoder.decodeString(new byte[]{}, 70)
                );
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when the context's class and a frame of the current call stack
     * both match the configured rules.
     */
    public static boolean shouldBlock(Context context) {
        // Reads the field once, so the null check covers the case where loading has not started.
        BlockConfig cfg = config;
        if (cfg == null) return false;
        if (CheckUtils.isEmpty(cfg.classNames) || CheckUtils.isEmpty(config.methodRules)) return false;
        if (!matchesClassName(context, config)) return false;
        // The trace also holds frames of getStackTrace and shouldBlock itself. The first matching
        // frame ends the scan with true.
        for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
            if (matchesStackFrame(frame, config)) {
                return true;
            }
        }
        return false;
    }
}
