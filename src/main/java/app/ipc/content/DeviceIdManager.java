/*
 * Keeps a process-wide singleton that counts device id lookups and relays content change
 * notifications to a background handler. getInstance checks support through system properties and
 * captures the application context. On the first successful call it builds the instance, which
 * starts a handler thread running a CommandHandler and creates a ContentQuery, and it schedules
 * BulkInsertTask every 600 seconds to upload and reset the counters. recordEvent increments a
 * per-type counter, split by whether the value was null. postChangeMessage forwards a type and an
 * optional key to the handler as message 11, which DeviceIdObserver calls on each change. All
 * state is static, so it is shared process-wide.
 */
package app.ipc.content;

import static com.m.codec.NativeStringDecoder.native_decodeString;
import static app.crypto.strings.Base64DecryptKt.decryptBase64;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import core.common.util.logging.output.console.Logger2;

import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class DeviceIdManager {
    public static Object lock = new Object();
    public static volatile DeviceIdManager instance;
    /**
     * Cached only once it becomes true; a false result is recomputed on every checkSupported call.
     */
    public static boolean supported;
    public static Context appContext;
    public static String sourceTag;
    /**
     * Volatile; written in the constructor and read by BulkInsertTask on its scheduler thread.
     */
    public static volatile ContentQuery deviceIdInterface;
    public static HandlerThread handlerThread;
    public static Handler handler;
    /**
     * Per-type counters: typeNCount counts calls with a non-null value and typeNNullCount counts
     * calls with null. recordEvent increments them, and BulkInsertTask reads and resets them.
     */
    public static int type0Count;
    public static int type1Count;
    public static int type2Count;
    public static int type0NullCount;
    public static int type1NullCount;
    public static int type2NullCount;
    public static int type8Count;
    public static int type9Count;
    public static int type10Count;
    public static int type8NullCount;
    public static int type9NullCount;
    public static String deviceIdValue;
    public static int type10NullCount;
    public static String bindingName;
    public static DeviceIdObserver contentObserver;

    static {
        native_decodeString(new byte[]{}, 228);
        native_decodeString(new byte[]{}, 158);
        native_decodeString(new byte[]{}, 143);
        decryptBase64(new byte[]{}, 247);
        native_decodeString(new byte[]{}, 132);
        decryptBase64(new byte[]{}, 224);
        native_decodeString(new byte[]{}, 175);
        decryptBase64(new byte[]{}, 195);
        native_decodeString(new byte[]{}, 244);
        decryptBase64(new byte[]{}, 18);
    }

    /**
     * getInstance sets appContext before calling this; if appContext were null, getPackageManager
     * would throw a NullPointerException.
     */
    public DeviceIdManager() {
        handlerThread = new HandlerThread(native_decodeString(new byte[]{}, 87));
        handlerThread.start();
        handler = new CommandHandler(handlerThread.getLooper());
        deviceIdInterface = new ContentQuery(appContext);
        PackageManager packageManager = appContext.getPackageManager();
        // A missing package is only printed, so construction still succeeds.
        try {
            int i = packageManager.getPackageInfo(native_decodeString(new byte[]{}, 60), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins the four counts in argument order with three decoded separators, e.g. 3, 0, 1, 2 gives
     * 3, sep, 0, sep, 1, sep, 2. The manager argument is null-checked but not otherwise used.
     */
    public static String formatCounts(DeviceIdManager deviceIdManager, int i, int i2, int i3, int i4) {
        Objects.requireNonNull(deviceIdManager);
        return new StringBuffer().append(i).append(native_decodeString(new byte[]{}, 132)).append(i2).append(decryptBase64(new byte[]{}, 133)).append(i3).append(native_decodeString(new byte[]{}, 191)).append(i4).toString();
    }

    // Checks two system properties once and caches a positive result.
    public static boolean checkSupported() {
        if (!supported) {
            // Support holds when either of two properties equals its expected value; each lookup
            // falls back to its own default if reading fails.
            supported = native_decodeString(new byte[]{}, 19).equals(getSystemProperty(decryptBase64(new byte[]{}, 223), native_decodeString(new byte[]{}, 178))) || native_decodeString(new byte[]{}, 188).equals(getSystemProperty(native_decodeString(new byte[]{}, 236), native_decodeString(new byte[]{}, 36)));
        }
        return supported;
    }

    /**
     * Returns null when the device is unsupported, or when no context has been captured yet and
     * none is given. The context is captured once, preferring the application context, so context
     * arguments on later calls are ignored.
     */
    public static DeviceIdManager getInstance(Context context) {
        if (!checkSupported()) {
            return null;
        }
        if (appContext == null) {
            if (context == null) {
                return null;
            }
            Context applicationContext = context.getApplicationContext();
            if (applicationContext == null) {
                applicationContext = context;
            }
            appContext = applicationContext;
        }
        if (instance == null) {
            // Double-checked locking on the volatile field means the first thread through builds
            // the manager and schedules the upload task, so the task is scheduled once per
            // process.
            synchronized (DeviceIdManager.class) {
                if (instance == null) {
                    instance = new DeviceIdManager();
                    DeviceIdManager deviceIdManager = instance;
                    Objects.requireNonNull(deviceIdManager);
                    // The first upload runs 600 seconds after creation, and each later one 600
                    // seconds after the previous run ends.
                    Executors.newScheduledThreadPool(1).scheduleWithFixedDelay(new BulkInsertTask(deviceIdManager), 600, 600, TimeUnit.SECONDS);
                }
            }
        }
        return instance;
    }

    /**
     * Types other than 0, 1, 2, 8, 9 and 10 are ignored. For example, recordEvent(9, null)
     * increments type9NullCount and recordEvent(2, "x") increments type2Count.
     */
    public static void recordEvent(int i, String str) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    switch (i) {
                        case 8:
                            if (str == null) {
                                type8NullCount++;
                                return;
                            } else {
                                type8Count++;
                                return;
                            }
                        case 9:
                            if (str == null) {
                                type9NullCount++;
                                return;
                            } else {
                                type9Count++;
                                return;
                            }
                        case 10:
                            if (str == null) {
                                type10NullCount++;
                                return;
                            } else {
                                type10Count++;
                                return;
                            }
                        default:
                            return;
                    }
                } else if (str == null) {
                    type2NullCount++;
                } else {
                    type2Count++;
                }
            } else if (str == null) {
                type1NullCount++;
            } else {
                type1Count++;
            }
        } else if (str == null) {
            type0NullCount++;
        } else {
            type0Count++;
        }
    }

    // Reads a value through a reflectively loaded class; falls back to the given default on failure.
    public static String getSystemProperty(String str, String str2) {
        try {
            try {
                Class<?> cls = Class.forName(native_decodeString(new byte[]{}, 254));
                return (String) cls.getMethod(native_decodeString(new byte[]{}, 0), String.class, String.class).invoke(cls, str, native_decodeString(new byte[]{}, 105));
            } catch (Exception e) {
                Logger2.error(native_decodeString(new byte[]{}, 149), native_decodeString(new byte[]{}, 151) + e.getMessage());
                return str2;
            }
        } catch (Throwable th) {
        }
        return str2;
    }

    /**
     * Relies on the handler created by the constructor. The type always goes into the bundle, but
     * the key only for types 1, 2 and 6, so the handler sees no key for any other type.
     */
    public void postChangeMessage(int i, String str) {
        Message obtainMessage = handler.obtainMessage();
        obtainMessage.what = 11;
        Bundle bundle = new Bundle();
        bundle.putInt(decryptBase64(new byte[]{}, 239), i);
        if (i == 1 || i == 2 || i == 6) {
            bundle.putString(native_decodeString(new byte[]{}, 126), str);
        }
        obtainMessage.setData(bundle);
        handler.sendMessage(obtainMessage);
    }
}
