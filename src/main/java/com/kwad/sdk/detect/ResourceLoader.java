/*
 * A process-wide singleton that, when the switch and config services allow it, swaps a Resources
 * field reachable from a reflectively loaded singleton for a ResourcesWrapper. That wrapper
 * combines the loaded resources with the host context's resources. It then serves the wrapper and
 * its own class loader to ThemedContextProxy. init marks the loader initialized whatever the
 * outcome, and failures are reported to ExceptionService rather than thrown.
 */
package com.kwad.sdk.detect;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.m.codec.NativeStringDecoder;
import com.kwad.library.plugin.resources.ResourcesLoader;
import com.kwad.sdk.api.core.IKsAdSDK;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.service.api.ExceptionService;
import com.kwad.sdk.service.api.SwitchService;
import com.kwad.sdk.utils.ProcessUtils2;
import com.kwad.sdk.utils.ReflectUtils;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.strings.Base64DecryptKt;

public class ResourceLoader {

    /**
     * Set after the first init attempt, whether it succeeded or not; isInitialized reads it.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Null until hookResources succeeds inside init; getClassLoader returns it as is.
     */
    private ClassLoader classLoader;
    private Resources hostResources;
    private Resources pluginResources;
    /**
     * Returned by getResources; it stays null when init has not run, was switched off, or the hook
     * failed.
     */
    private ResourcesWrapper resourcesWrapper;
    /**
     * True only after a successful hook; toString reports it.
     */
    private boolean hooked;

    private ResourceLoader() {
    }

    private static boolean isLoadEnabled() {
        return ServiceProvider.get(ConfigService.class).isLoadEnabled();
    }

    public static ResourceLoader getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Read once during init and passed to SdkInitializer, but only after a successful hook.
     */
    private static boolean isPreloadEnabled() {
        return ServiceProvider.get(ConfigService.class).isPreloadEnabled();
    }

    // Replaces the first Resources field found in the objects held by the SDK singleton with a ResourcesWrapper.
    private boolean hookResources() {
        try {
            Context contextImpl = ServiceProvider.getContext();
            if (!ContextHelper.isContextValid(contextImpl)) {
                // Stops before any reflection when the context fails ContextHelper's check; the
                // cause is recorded, not thrown.
                ServiceProvider.get(ExceptionService.class).gatherException(new IllegalArgumentException(NativeStringDecoder.decodeString(new byte[]{}, 191)));
                return false;
            }
            // Loads the class through this class's own loader without initializing it (the second
            // argument is false); its static no-argument method then supplies the instance whose
            // fields are searched.
            Class<?> targetClass = Class.forName(NativeStringDecoder.decodeString(new byte[]{}, 189),
                    false,
                    getClass().getClassLoader());
            Object instance = targetClass.getDeclaredMethod(Base64DecryptKt.decrypt(new byte[]{}, 89)).invoke(null);
            for (Field field : targetClass.getDeclaredFields()) {
                // Skips fields typed as the SDK interface, Context or AtomicBoolean. Each other
                // non-null value is scanned one level deep, over its runtime class's declared
                // fields only, for a field whose type is exactly Resources.
                if (field.getType() != IKsAdSDK.class && field.getType() != Context.class && field.getType() != AtomicBoolean.class) {
                    Object fieldValue = ReflectUtils.getFieldValue(field, instance);
                    if (fieldValue != null) {
                        for (Field innerField : fieldValue.getClass().getDeclaredFields()) {
                            if (innerField.getType() == Resources.class) {
                                innerField.setAccessible(true);
                                Resources resources = null;
                                // A non-empty path builds resources from it against the host
                                // resources; an empty path falls back to the Resources already
                                // stored in the field.
                                String hostContextThemeWrapper = ResourceUtils.getResourcePath(contextImpl, ProcessUtils2.getProcessName(contextImpl));
                                String logTag;
                                String logMessage;
                                if (TextUtils.isEmpty(hostContextThemeWrapper)) {
                                    logTag = NativeStringDecoder.decodeString(new byte[]{}, 27);
                                    logMessage = NativeStringDecoder.decodeString(new byte[]{}, 114);
                                } else {
                                    resources = ResourcesLoader.getResources(contextImpl, contextImpl.getResources(), hostContextThemeWrapper);
                                    logTag = Base64DecryptKt.decrypt(new byte[]{}, 174);
                                    logMessage = Base64DecryptKt.decrypt(new byte[]{}, 192);
                                }
                                Log2.debug(logTag, logMessage);
                                // This also covers ResourcesLoader returning null for a non-empty
                                // path.
                                if (resources == null) {
                                    resources = (Resources) innerField.get(fieldValue);
                                }
                                Resources contextResources = contextImpl.getResources();
                                ResourcesWrapper wrapper = new ResourcesWrapper(resources, contextResources);
                                // Only the first matching field is replaced; returning here ends
                                // the scan, so later candidates are left untouched.
                                ReflectUtils.setFieldValue(innerField, fieldValue, wrapper);
                                this.hostResources = contextResources;
                                this.pluginResources = resources;
                                this.resourcesWrapper = wrapper;
                                return true;
                            }
                        }
                    }
                }
            }
            // No scanned value held a Resources field, so nothing was changed and init records
            // hooked as false.
            return false;
        } catch (Throwable e) {
            ServiceProvider.get(ExceptionService.class).gatherException(e);
            return false;
        }
    }

    public final boolean isInitialized() {
        return this.initialized.get();
    }

    public final ClassLoader getClassLoader() {
        return this.classLoader;
    }

    public final Resources getResources() {
        return this.resourcesWrapper;
    }

    public final void init() {
        if (!this.initialized.get()) {
            try {
                // When the switch is off, hooked keeps its default of false and the loader is
                // still marked initialized.
                if (ServiceProvider.get(SwitchService.class).isEnabled()) {
                    // Short-circuits, so hookResources runs only when loading is enabled.
                    if (isLoadEnabled() && hookResources()) {
                        // Set only on success, so getClassLoader stays null otherwise.
                        this.classLoader = getClass().getClassLoader();
                        SdkInitializer.setPreloadEnabled(isPreloadEnabled());
                        Log2.debug(NativeStringDecoder.decodeString(new byte[]{}, 248), toString());
                        this.hooked = true;
                    } else {
                        this.hooked = false;
                    }
                }
            } catch (Throwable e) {
                ServiceProvider.get(ExceptionService.class).gatherException(e);
            }
            // Runs even after a caught exception, so later init calls do not retry a failed
            // attempt.
            this.initialized.set(true);
        }
    }

    @Override
    @NonNull
    public String toString() {
        // Summary of the host, plugin and wrapper Resources and the hook flag; init logs it after
        // a successful hook.
        return new StringBuilder(Base64DecryptKt.decrypt(new byte[]{}, 134)).append(this.hostResources)
                .append(Base64DecryptKt.decrypt(new byte[]{}, 159)).append(this.pluginResources)
                .append(NativeStringDecoder.decodeString(new byte[]{}, 240)).append(this.resourcesWrapper)
                .append(NativeStringDecoder.decodeString(new byte[]{}, 20)).append(this.hooked)
                .append('}').toString();
    }

    /**
     * Holder idiom: the JVM creates INSTANCE when this class is first used, so getInstance needs
     * no locking.
     */
    public static final class InstanceHolder {
        private static final ResourceLoader INSTANCE = new ResourceLoader();

        public static ResourceLoader getInstance() {
            return INSTANCE;
        }
    }
}
