/*
 * Keeps one OAID string for the process, taken in turn from a custom value in AppListPolicy, the
 * in-memory cache, SpUtils storage, or a reader chosen from Build.MANUFACTURER. getOaid answers at
 * once with what is cached and, when reading is allowed, starts one background task through
 * initAsync. That task reloads storage, tries the vendor reader, then one of two OADIDSDKHelper
 * variants, storing non-empty results. cachedOaid is shared static state; oaidInitStarted keeps
 * fetches from overlapping, and sGetOaidFail blocks further vendor lookups once one returns empty.
 */
package com.kwad.sdk.core.oaid;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.oaid2.OaidCursorReader;
import com.kwad.sdk.core.oaid2.OaidDeviceClient;
import com.kwad.sdk.core.oaid2.OaidHelperClient;
import com.kwad.sdk.core.oaid2.OaidProviderClient;
import com.kwad.sdk.core.oaid2.OaidServiceClient;
import com.kwad.sdk.core.oaid2.OaidServiceClient2;
import com.kwad.sdk.core.oaid2.OaidSettingsProvider;
import com.kwad.sdk.core.oaid2.ContentProviderOaidReader;
import com.kwad.sdk.core.oaid2.IdServiceClient;
import com.kwad.sdk.core.oaid2.ReflectOaidReader;
import com.kwad.sdk.core.oaid2.SerIdServiceClient;
import com.kwad.sdk.oaid.OADIDSDKHelper;
import com.kwad.sdk.oaid.OADIDSDKHelper25;
import com.kwad.sdk.utils.AppListPolicy;
import com.kwad.sdk.utils.AppListSwitch;
import com.kwad.sdk.utils.AsyncTask;
import com.kwad.sdk.utils.KsThreadPool;
import com.kwad.sdk.utils.SpUtils;
import com.m.codec.NativeStringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.strings.Base64DecryptKt;

public final class OaidManager {

    /**
     * Empty until some source yields a value; every getter hands back this field directly.
     */
    private static String cachedOaid = "";
    private static final AtomicBoolean oaidInitStarted = new AtomicBoolean();
    /**
     * Set by the first readOaidFromStorage call; after that the method returns the field without
     * reading storage again.
     */
    private static final AtomicBoolean oaidCacheRead = new AtomicBoolean();
    /**
     * Once set, queryOaidByVendor returns early for the rest of the process; nothing here clears
     * it.
     */
    private static boolean sGetOaidFail;

    /**
     * The first call loads the stored value, default "", into cachedOaid; later calls return
     * cachedOaid as it stands, including values written since by setOaid or the vendor lookup.
     */
    private static String readOaidFromStorage() {
        if (oaidCacheRead.getAndSet(true)) {
            return cachedOaid;
        }
        cachedOaid = SpUtils.getString(
                Base64DecryptKt.decryptBase64(new byte[]{}, 62),
                Base64DecryptKt.decryptBase64(new byte[]{}, 99),
                "");
        return cachedOaid;
    }

    public static String getCachedOaid() {
        return readOaidFromStorage();
    }

    public static AtomicBoolean getInitStartedFlag() {
        return oaidInitStarted;
    }

    /**
     * A non-empty custom OAID wins, then a non-empty cache. Otherwise, with custom mode off and
     * reading permitted, a background fetch starts and this call returns the cache as it is now,
     * often still empty, so a later call sees the fetched value.
     */
    public static String getOaid(Context context) {
        if (AppListPolicy.isCustomOaidEnabled()) {
            if (!TextUtils.isEmpty(AppListPolicy.getCustomOaid())) {
                return AppListPolicy.getCustomOaid();
            }
        }
        if (!TextUtils.isEmpty(cachedOaid)) {
            return cachedOaid;
        }
        if (!AppListPolicy.isCustomOaidEnabled() && AppListSwitch.canReadOaid()) {
            initAsync(context);
        } else {
            // Reached when custom mode is on but its value is empty, or when reading is switched
            // off; only the stored value is used then.
            cachedOaid = readOaidFromStorage();
        }
        return cachedOaid;
    }

    /**
     * Empty values are skipped, so a stored OAID is never overwritten with "".
     */
    private static void storeOaid(String oaid) {
        if (!TextUtils.isEmpty(oaid)) {
            SpUtils.putString(
                    Base64DecryptKt.decryptBase64(new byte[]{}, 62),
                    Base64DecryptKt.decryptBase64(new byte[]{}, 99),
                    oaid);
        }
    }

    /**
     * Changes memory only; saveOaid is what persists a value.
     */
    public static String setOaid(String oaid) {
        cachedOaid = oaid;
        return cachedOaid;
    }

    public static void saveOaid(String oaid) {
        storeOaid(oaid);
    }

    /**
     * Does nothing when an OAID is already cached, the context is null, or an earlier lookup came
     * back empty.
     */
    private static void queryOaidByVendor(Context context) {
        if (TextUtils.isEmpty(cachedOaid) && context != null) {
            if (sGetOaidFail) {
                return;
            }
            Context appCtx = context.getApplicationContext();
            try {
                String mfr = Build.MANUFACTURER.toUpperCase();
                // Map the manufacturer to the index of its OAID source; -1 when none matches
                int vendorIndex = -1;
                // A hash match alone is not enough: equals must also pass, otherwise vendorIndex
                // stays -1.
                switch (mfr.hashCode()) {
                    case -2053026509:
                        vendorIndex = mfr.equals(NativeStringDecoder.decodeString(new byte[]{}, 156)) ? 7 : -1;
                        break;
                    case -1712043046:
                        vendorIndex = mfr.equals(NativeStringDecoder.decodeString(new byte[]{}, 55)) ? 11 : -1;
                        break;
                    case -1706170181:
                        vendorIndex = mfr.equals(NativeStringDecoder.decodeString(new byte[]{}, 229)) ? 2 : -1;
                        break;
                    case -1134767290:
                        vendorIndex = mfr.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 223)) ? 3 : -1;
                        break;
                    case -602397472:
                        vendorIndex = mfr.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 175)) ? 5 : -1;
                        break;
                    case 89163:
                        vendorIndex = mfr.equals(NativeStringDecoder.decodeString(new byte[]{}, 160)) ? 13 : -1;
                        break;
                    case 2018896:
                        vendorIndex = mfr.equals(NativeStringDecoder.decodeString(new byte[]{}, 151)) ? 12 : -1;
                        break;
                    case 2432928:
                        vendorIndex = mfr.equals(NativeStringDecoder.decodeString(new byte[]{}, 135)) ? 4 : -1;
                        break;
                    case 2555124:
                        vendorIndex = mfr.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 63)) ? 15 : -1;
                        break;
                    case 2634924:
                        vendorIndex = mfr.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 184)) ? 6 : -1;
                        break;
                    case 68924490:
                        vendorIndex = mfr.equals(NativeStringDecoder.decodeString(new byte[]{}, 239)) ? 1 : -1;
                        break;
                    case 73239724:
                        vendorIndex = mfr.equals(NativeStringDecoder.decodeString(new byte[]{}, 252)) ? 9 : -1;
                        break;
                    case 74632627:
                        vendorIndex = mfr.equals(NativeStringDecoder.decodeString(new byte[]{}, 233)) ? 10 : -1;
                        break;
                    case 630905871:
                        vendorIndex = mfr.equals(NativeStringDecoder.decodeString(new byte[]{}, 199)) ? 8 : -1;
                        break;
                    case 976565563:
                        vendorIndex = mfr.equals(NativeStringDecoder.decodeString(new byte[]{}, 89)) ? 14 : -1;
                        break;
                    case 2141820391:
                        vendorIndex = mfr.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 56)) ? 0 : -1;
                        break;
                    default:
                        vendorIndex = -1;
                        break;
                }
                // Some indices share one reader, e.g. 2 and 3 both use IdServiceClient; -1 leaves
                // cachedOaid unchanged.
                switch (vendorIndex) {
                    case 0:
                        cachedOaid = new OaidDeviceClient(appCtx).getOAID();
                        break;
                    case 1:
                        cachedOaid = new OaidSettingsProvider(appCtx).getOAID();
                        break;
                    case 2:
                    case 3:
                        cachedOaid = new IdServiceClient(appCtx).getOAID();
                        break;
                    case 4:
                    case 5:
                        cachedOaid = new ReflectOaidReader(appCtx).getOAID();
                        break;
                    case 6:
                        cachedOaid = new SerIdServiceClient(appCtx).getOAID();
                        break;
                    case 7:
                    case 8:
                        cachedOaid = new OaidServiceClient(appCtx).getOAID();
                        break;
                    case 9:
                        cachedOaid = new ContentProviderOaidReader(appCtx).getOAID();
                        break;
                    case 10:
                        cachedOaid = new OaidHelperClient(appCtx).getOAID();
                        break;
                    case 11:
                        cachedOaid = new OaidCursorReader(appCtx).getOAID();
                        break;
                    case 12:
                        cachedOaid = new OaidProviderClient(appCtx).getOAID();
                        break;
                    case 13:
                    case 14:
                    case 15:
                        cachedOaid = new OaidServiceClient2(appCtx).getOAID();
                        break;
                    default:
                }
                Log2.info(
                        Base64DecryptKt.decryptBase64(new byte[]{}, 33),
                        new StringBuilder(
                                NativeStringDecoder.decodeString(new byte[]{}, 18)
                        ).append(mfr)
                                .append(NativeStringDecoder.decodeString(new byte[]{}, 157))
                                .append(cachedOaid).toString());
                // Marking the failure stops later lookups; storeOaid then ignores the empty value.
                if (TextUtils.isEmpty(cachedOaid)) {
                    sGetOaidFail = true;
                }
                storeOaid(cachedOaid);
            } catch (Throwable t) {
                // A Throwable from a reader is only logged and sGetOaidFail stays false, so a
                // later call may try again.
                Log2.printStackTraceOnly(t);
            }
        }
    }

    public static void fetchOaid(Context context) {
        queryOaidByVendor(context);
    }

    /**
     * Called after a helper SDK delivers a result; it currently does nothing.
     */
    public static void onOaidFetched() {
    }

    /**
     * getAndSet claims the flag atomically, so two threads cannot both start a fetch.
     */
    private static void initAsync(Context context) {
        if (context == null) {
            return;
        }
        if (oaidInitStarted.getAndSet(true)) {
            return;
        }
        KsThreadPool.execute(new AsyncTask() {
            @Override
            public void doTask() {
                // A stored value ends the task here, before the reset at its end, so
                // oaidInitStarted stays set and no later fetch starts.
                setOaid(getCachedOaid());
                if (!TextUtils.isEmpty(cachedOaid)) {
                    return;
                }
                // The helper SDK query below runs whether or not this lookup filled cachedOaid,
                // and its result overwrites the cache.
                fetchOaid(context);

                // Only one helper is queried: the first variant when supported, otherwise the
                // second.
                if (OADIDSDKHelper.isSupport()) {
                    OADIDSDKHelper.getOAId(context, new OADIDSDKHelper.OaidCallback() {
                        @Override
                        public void onOaidResult(String oaid) {
                            setOaid(oaid);
                            saveOaid(oaid);
                            onOaidFetched();
                        }
                    });
                } else if (OADIDSDKHelper25.isSupport()) {
                    OADIDSDKHelper25.getOAId(context, new OADIDSDKHelper25.OaidCallback25() {
                        @Override
                        public void onOaidResult(String oaid) {
                            setOaid(oaid);
                            saveOaid(oaid);
                            onOaidFetched();
                        }
                    });
                }
                // Clearing the flag lets a later getOaid with an empty cache start another fetch;
                // this does not wait for the helper callbacks.
                getInitStartedFlag().set(false);
            }
        });
    }
}
