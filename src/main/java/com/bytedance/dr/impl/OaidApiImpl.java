/*
 * Implements OaidApi by checking for installed provider packages and fetching the identifier in
 * two stages. support picks a service package from three candidates and stores it in
 * servicePackage, which the binder stage of getOaid depends on, so support should run first.
 * getOaid first reads two global settings on API 24 and later and returns at once when the
 * identifier is non-empty. Otherwise it binds to a service in servicePackage through
 * BinderServiceClient, takes an identifier and limit flag as a pair, and attaches that package's
 * version code.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.BinderServiceClient;
import com.bytedance.bdtracker.LazyValue;
import com.bytedance.bdtracker.PackageUtils;
import com.bytedance.dr.OaidApi;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

public final class OaidApiImpl implements OaidApi {

    /**
     * Written only by support; while it is empty or null getOaid skips the binder stage. After
     * support runs it always holds a name, even when nothing was installed, because the last
     * branch assigns before checking.
     */
    public String servicePackage;

    /**
     * A null context gives false; otherwise the answer comes from PACKAGE_CHECKER.
     */
    public static boolean isSupported(Context context) {
        return context == null ? false : PACKAGE_CHECKER.get(context);
    }

    /**
     * args[0] must be a Context; the result is true when any of three packages is installed,
     * checking in order and stopping at the first hit.
     */
    public static final LazyValue<Boolean> PACKAGE_CHECKER = new LazyValue<Boolean>() {
        @Override
        public Boolean compute(Object... args) {
            Context context = (Context) args[0];
            return PackageUtils.isPackageInstalled(context, NativeStringDecoder.decodeString(new byte[]{}, 67))
                    || PackageUtils.isPackageInstalled(context, Base64DecryptKt.decrypt(new byte[]{}, 148))
                    || PackageUtils.isPackageInstalled(context, Base64DecryptKt.decrypt(new byte[]{}, 156));
        }
    };

    @Override
    public boolean support(Context context) {
        if (context == null) {
            return false;
        } else {
            boolean bool;
            // Candidates are tried in order and the first installed one decides servicePackage, so
            // later candidates are never examined once one matches.
            if (PackageUtils.isPackageInstalled(context, NativeStringDecoder.decodeString(new byte[]{}, 210))) {
                servicePackage = NativeStringDecoder.decodeString(new byte[]{}, 17);
                bool = true;
            } else if (PackageUtils.isPackageInstalled(context, NativeStringDecoder.decodeString(new byte[]{}, 189))) {
                servicePackage = NativeStringDecoder.decodeString(new byte[]{}, 35);
                bool = true;
            } else {
                // The assignment runs before the install check, so servicePackage is overwritten
                // even when this package is absent and false is returned.
                bool = PackageUtils.isPackageInstalled(context, servicePackage = NativeStringDecoder.decodeString(new byte[]{}, 162));
            }
            return bool;
        }
    }

    @Nullable
    @WorkerThread
    @Override
    public Result getOaid(@NonNull Context context) {
        // Result2 is returned on every path, filled or not, so callers get an object even when
        // both stages find nothing.
        Result2 result = new Result2();
        // 首先第一种情况, 直接通过 Settings.Global
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                String oaid = Settings.Global.getString(context.getContentResolver(),
                        NativeStringDecoder.decodeString(new byte[]{}, 93));
                String bool = Settings.Global.getString(context.getContentResolver(),
                        NativeStringDecoder.decodeString(new byte[]{}, 186));
                // Only a non-empty identifier ends the method here; the flag alone does not.
                // Boolean.parseBoolean yields false for null or any text other than "true" in any
                // case.
                if (!TextUtils.isEmpty(oaid)) {
                    result.oaid = oaid;
                    result.limitTracking = Boolean.parseBoolean(bool);
                    // A fixed constant marks results from this settings stage, in place of the
                    // installed package's code used below.
                    result.versionCode = 202003021704L;
                    return result;
                }
            } catch (Throwable e) {
                // Any Throwable here is logged and execution falls through to the binder stage.
                LoggerImpl.global().error(1,
                        Base64DecryptKt.decrypt(new byte[]{}, 205), e);
            }
        }
        // 二: 绑定 servicePackage 中的服务获取结果
        Pair<String, Boolean> oaidInfo = TextUtils.isEmpty(servicePackage) ? null :
                new BinderServiceClient<>(context,
                        new Intent(NativeStringDecoder.decodeString(new byte[]{}, 126))
                                .setPackage(servicePackage), new PairBinderReader(this)).getResult();
        // oaidInfo is null when servicePackage is empty or the client returns nothing; result then
        // goes back without identifier fields set, since the settings stage returns early on
        // success.
        if (oaidInfo != null) {
            result.oaid = oaidInfo.first;
            result.limitTracking = oaidInfo.second;
            // The identifier and flag are set before this block, so a failure reading package info
            // still returns them with versionCode left at 0.
            try {
                long versionCode = 0;
                PackageInfo packageInfo = PackageUtils.getPackageInfo(context, servicePackage, 0);
                if (packageInfo != null) {
                    // versionCode stays 0 when PackageUtils finds no package info.
                    versionCode = packageInfo.versionCode;
                }
                result.versionCode = versionCode;
            } catch (Throwable e) {
                LoggerImpl.global().error(1,
                        NativeStringDecoder.decodeString(new byte[]{}, 132), e);
            }
        }
        return result;
    }

    @Override
    public String getName() {
        return Base64DecryptKt.decrypt(new byte[]{}, 194);
    }

    /**
     * Adds the provider's version code to the base result; 0 means none was found.
     */
    public static class Result2 extends OaidApi.Result {
        public long versionCode = 0L;
    }

}
