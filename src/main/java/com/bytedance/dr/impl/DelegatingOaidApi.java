/*
 * Picks between a wrapped OaidApi and its own bound-service lookup of an identifier string, based
 * on whether one specific package is installed with a version code of at least 1. A LazyValue
 * computes that installed flag, and its create reads a Context from its arguments. support passes
 * the context to it, while getName and getOaid call get() with no arguments. When there is no
 * wrapped API or the package is present, getOaid binds to a fixed service component and hashes
 * this app's first signing certificate. It then sends the package name, the hash and a request
 * string in one raw binder transaction and wraps the returned string in an OaidResult.
 */
package com.bytedance.dr.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.LazyValue;
import com.bytedance.bdtracker.PackageUtils;
import com.bytedance.bdtracker.ServiceBinder;
import com.bytedance.bdtracker.StringBuilderUtil;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.ITokenProvider;
import com.m.codec.NativeStringDecoder;

import java.security.MessageDigest;

import app.crypto.strings.Base64DecryptKt;

public final class DelegatingOaidApi implements OaidApi {

    /**
     * The wrapped fallback. It may be null, and then getName, support and getOaid ignore it and
     * use the local path.
     */
    public final OaidApi delegate;

    public DelegatingOaidApi(OaidApi delegate) {
        this.delegate = delegate;
    }

    /**
     * Yields true only when the package resolves and its version code is 1 or more. A missing
     * package, version 0 or any thrown error gives false.
     */
    public LazyValue<Boolean> installedChecker = new LazyValue<Boolean>() {

        @Override
        public Boolean create(Object[] objects) {
            String oaidPackageName = NativeStringDecoder.decodeString(new byte[]{}, 253);
            try {
                // The Context comes from objects[0]. A call with no arguments fails on this access
                // inside the try, so it yields false rather than throwing.
                PackageInfo packageInfo = PackageUtils.getPackageInfo((Context) objects[0], oaidPackageName, 0);
                if (packageInfo == null) {
                    LoggerImpl.global().warn(NativeStringDecoder.decodeString(new byte[]{}, 13));
                    return false;
                }

                long versionCode;

                // getLongVersionCode exists from API 28 (P). Older devices only expose the int
                // versionCode field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    versionCode = packageInfo.getLongVersionCode();
                }else{
                    versionCode = packageInfo.versionCode;
                }

                LoggerImpl.global().debug(NativeStringDecoder.decodeString(new byte[]{}, 165) + versionCode);

                return versionCode >= 1;
            } catch (Throwable e) {
                LoggerImpl.global().error(1, NativeStringDecoder.decodeString(new byte[]{}, 209), e, oaidPackageName);
            }
            return false;
        }
    };

    /**
     * Returns the lowercase hex digest of this app's first signing certificate. It returns null
     * when no signatures can be read or when building the digest throws.
     */
    public final String getSignatureHash(Context context) {

        String hash;

        Signature[] signatures = null;
        try {
            // GET_SIGNATURES is what fills packageInfo.signatures. A failed lookup leaves
            // signatures null, and the method falls through to the null return.
            final PackageInfo packageInfo = PackageUtils.getPackageInfo(context, context.getPackageName(), PackageManager.GET_SIGNATURES);
            signatures = packageInfo != null ? packageInfo.signatures : null;

        } catch (Throwable e) {
            LoggerImpl.global().error(1, NativeStringDecoder.decodeString(new byte[]{}, 77), e, new Object[0]);
        }

        if (signatures != null && signatures.length > 0) {
            byte[] signature = signatures[0].toByteArray();
            try {
                MessageDigest messageDigest = MessageDigest.getInstance(Base64DecryptKt.decryptBase64(new byte[]{}, 252));
                if (messageDigest != null) {
                    byte[] digest = messageDigest.digest(signature);
                    StringBuilder hexString = new StringBuilder();
                    // OR-ing 0x100 forces three hex digits, so substring(1, 3) keeps a leading
                    // zero. For example, byte 0x0A gives 0x10A, then "10a", then "0a"; byte -1
                    // masks to 0xFF, gives "1ff", then "ff".
                    for (byte b : digest) {
                        // two lowercase hex digits per byte
                        String hex = Integer.toHexString(b & 0xFF | 0x100).substring(1, 3);
                        hexString.append(hex);
                    }
                    hash = hexString.toString();
                    return hash;
                }
            } catch (Throwable e) {
                LoggerImpl.global().error(1, Base64DecryptKt.decryptBase64(new byte[]{}, 212), e, new Object[0]);
            }
        }
        return null;
    }


    @Override
    public String getName() {
        // The local name is used whenever getOaid would take the local path; otherwise the
        // delegate's own name is reported.
        if (delegate == null || installedChecker.get()) {

            return NativeStringDecoder.decodeString(new byte[]{}, 71);
        } else {
            return delegate.getName();
        }

    }

    @Override
    public boolean support(Context context) {
        if (context == null) {
            return false;
        }

        Boolean isInstall = installedChecker.get(context);
        LoggerImpl.global().debug(NativeStringDecoder.decodeString(new byte[]{}, 28) + isInstall);

        // The delegate is consulted only when the package is missing. With the package installed,
        // or with no delegate, the answer is just the installed flag.
        if (delegate != null) {
            if (!isInstall) {
                LoggerImpl.global().debug(StringBuilderUtil.of(Base64DecryptKt.decryptBase64(new byte[]{}, 28)).append(delegate.support(context)).toString());
                return delegate.support(context);
            }
        }
        return isInstall;
    }

    @Override
    public Result getOaid(@NonNull Context context) {
        // Same test as getName: forward only when a delegate exists and the package is not
        // installed.
        if (delegate != null && !installedChecker.get()) {
            return delegate.getOaid(context);
        }

        Intent intent = new Intent();
        intent.setComponent(new ComponentName(
                NativeStringDecoder.decodeString(new byte[]{}, 51),
                NativeStringDecoder.decodeString(new byte[]{}, 248)
        ));
        intent.setAction(NativeStringDecoder.decodeString(new byte[]{}, 225));

        // Start time for the elapsed-time debug log, which is written once the signature hash is
        // ready inside the callback.
        final long runStartTime = System.currentTimeMillis();

        LoggerImpl.global().debug(NativeStringDecoder.decodeString(new byte[]{}, 179), new Object[0]);

        String oaid = new ServiceBinder<ITokenProvider, String>(context, intent, new ServiceBinder.Callback<ITokenProvider, String>() {
            @Override
            public ITokenProvider asInterface(IBinder iBinder) {
                return ITokenProvider.Stub.asInterface(iBinder);
            }

            @Override
            public String call(ITokenProvider iInterface) throws RemoteException {
                if (iInterface == null) {
                    return null;
                }

                String signatures = getSignatureHash(context);
                LoggerImpl.global().debug(StringBuilderUtil.concat(NativeStringDecoder.decodeString(new byte[]{}, 143), signatures));
                // Without a signature hash no transaction is sent, and the lookup yields null.
                if (TextUtils.isEmpty(signatures)) {
                    return null;
                }

                LoggerImpl.global().debug(StringBuilderUtil.of(Base64DecryptKt.decryptBase64(new byte[]{}, 98)).append(System.currentTimeMillis() - runStartTime).toString());

                String packageName = context.getPackageName();
                String reqId = Base64DecryptKt.decryptBase64(new byte[]{}, 27);
                // transact directly on the proxy's remote binder
                ITokenProvider.Stub.Proxy proxy = (ITokenProvider.Stub.Proxy) iInterface;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The write order must match what the remote side reads for transaction code
                    // 1: interface token, caller package name, signature hash, then request
                    // string.
                    data.writeInterfaceToken(Base64DecryptKt.decryptBase64(new byte[]{}, 84));
                    data.writeString(packageName);
                    data.writeString(signatures);
                    data.writeString(reqId);
                    proxy.mRemote.transact(1, data, reply, 0);
                    // readException rethrows any exception the service reported before the reply
                    // string is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Recycled in finally, so both parcels are released even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }).execute();
        // A result object is always returned, even when oaid is null, for example when the
        // signature hash was empty.
        OaidResult ret = new OaidResult();
        ret.oaid = oaid;
        return ret;
    }

}
