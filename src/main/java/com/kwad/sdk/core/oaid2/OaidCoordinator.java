/*
 * Collects an advertising identifier and a limit-tracking flag that a bound service reports
 * asynchronously through two callback stubs. Each callback writes into the shared result object
 * and then counts down one latch of two, so a requester can block until both have reported or its
 * wait expires. The static availability check tells a requester whether a matching service exists
 * before it tries to bind. A new instance is needed for each request because the latch cannot be
 * reset.
 */
package com.kwad.sdk.core.oaid2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.kwad.sdk.core.oaid.aidl.StatsCallback;
import com.m.codec.NativeStringDecoder;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.crypto.strings.Base64DecryptKt;

public final class OaidCoordinator {
    public final OaidCallback oaidCallback = new OaidCallback();
    public final LimitTrackingCallback limitCallback = new LimitTrackingCallback();
    /**
     * The count of two matches the two callbacks, and each one counts down when it finishes a
     * report. A callback that throws while reading its bundle returns early without counting down,
     * so a waiter then depends on its timeout.
     */
    public final CountDownLatch latch = new CountDownLatch(2);
    /**
     * Stays null until the requester assigns it. While it is null the callbacks skip their writes
     * but still release the latch.
     */
    public OaidResult result;
    public Context mContext;

    public OaidCoordinator() {
    }

    public static void releaseLatch(OaidCoordinator oaidInternal) {
        try {
            oaidInternal.latch.countDown();
        } catch (Exception e) {
            new StringBuilder(Base64DecryptKt.decryptBase64(new byte[]{}, 213)).append(e.getMessage());
        }
    }

    /**
     * Returns true when at least one service answers the intent restricted to that package. An
     * empty list, a null list or any exception all yield false.
     */
    public static boolean isAdvertisingIdAvailable(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent(NativeStringDecoder.decodeString(new byte[]{}, 143));
            intent.setPackage(NativeStringDecoder.decodeString(new byte[]{}, 152));
            List<ResolveInfo> queryIntentServices = packageManager.queryIntentServices(intent, 0);
            if (!queryIntentServices.isEmpty()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
    public static final class OaidResult {
        public boolean limitTracking;
        public String oaid;
    }

    public final class OaidCallback extends StatsCallback.StatsCallbackStub {
        @Override
        public final void onReport(int i, Bundle bundle) {
            new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 163)).append(i).append(Base64DecryptKt.decryptBase64(new byte[]{}, 138)).append(bundle);
            // Only status 0 carries an identifier. Any other status skips the read but still
            // counts the latch down below.
            if (i == 0) {
                try {
                    if (result != null) {
                        result.oaid = bundle.getString(NativeStringDecoder.decodeString(new byte[]{}, 60));
                    }
                } catch (Throwable t) {
                    new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 34)).append(t.getMessage());
                    return;
                }
            }
            releaseLatch(OaidCoordinator.this);
        }
    }

    public final class LimitTrackingCallback extends StatsCallback.StatsCallbackStub {
        @Override
        public final void onReport(int i, Bundle bundle) {
            new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 97)).append(i).append(Base64DecryptKt.decryptBase64(new byte[]{}, 5)).append(bundle);
            if (i == 0) {
                try {
                    if (result != null) {
                        // A missing key gives false, because that is Bundle.getBoolean's default.
                        boolean limitTracking = bundle.getBoolean(Base64DecryptKt.decryptBase64(new byte[]{}, 148));
                        result.limitTracking = limitTracking;
                        new StringBuilder(Base64DecryptKt.decryptBase64(new byte[]{}, 233)).append(limitTracking);
                    }
                } catch (Throwable t) {
                    new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 43)).append(t.getMessage());
                    return;
                }
            }
            // Reached after a non-zero status or a successful read, never after the catch above.
            releaseLatch(OaidCoordinator.this);
        }
    }
}
