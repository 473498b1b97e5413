/*
 * Reaches a remote provider in two steps: getOaid first starts a service with startService,
 * passing this app's package name and a boolean flag as extras, then hands over to the base class
 * to bind and query. buildIntent builds the bind intent separately, by class name and action, and
 * puts the package name in an extra whose key comes from the same decrypt call as the action. The
 * query reads one string through the proxy's getInfo.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.BinderServiceClient;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.IRemoteInfoProvider;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

public final class StartServiceOaidProvider extends BaseOaidService<IRemoteInfoProvider> {

    public StartServiceOaidProvider() {
        super(NativeStringDecoder.decodeString(new byte[]{}, 210));
    }

    @Override
    public Intent buildIntent(Context context) {
        Intent intent = new Intent();
        // setClassName takes the package first and the class second, making the bind intent
        // explicit.
        intent.setClassName(NativeStringDecoder.decodeString(new byte[]{}, 233),
                Base64DecryptKt.decrypt(new byte[]{}, 166));
        // 当前的包名作为参数传递到 Intent 中，可使用基于 Intent 的传递机制
        intent.setAction(Base64DecryptKt.decrypt(new byte[]{}, 237));
        String pkgName = context.getPackageName();
        // The remote side can read the caller's package name from this extra.
        intent.putExtra(Base64DecryptKt.decrypt(new byte[]{}, 237), pkgName);
        return intent;
    }

    @Override
    public BinderServiceClient.Query<IRemoteInfoProvider, String> createQuery() {
        return new BinderServiceClient.Query<IRemoteInfoProvider, String>() {
            @Override
            public IRemoteInfoProvider asInterface(IBinder binder) {
                return IRemoteInfoProvider.Stub.asInterface(binder);
            }

            @Override
            public String query(@Nullable IRemoteInfoProvider iInterface) throws RemoteException {
                // A null interface means nothing was bound, so null is returned.
                if (iInterface == null) return null;
                // The cast holds for a binder from another process, where asInterface returns a
                // proxy; a local binder would throw ClassCastException.
                return ((IRemoteInfoProvider.Stub.Proxy) iInterface).getInfo();
            }
        };
    }

    @Override
    public String getName() {
        return NativeStringDecoder.decodeString(new byte[]{}, 46);
    }

    @Override
    public OaidApi.Result getOaid(@NonNull Context context) {
        String pkgName = context.getPackageName();
        // This start intent is built separately from buildIntent's and uses its own class, action
        // and extra keys.
        Intent intent = new Intent();
        // 使用 startService 启动服务
        intent.setClassName(NativeStringDecoder.decodeString(new byte[]{}, 239),
                NativeStringDecoder.decodeString(new byte[]{}, 249));
        intent.setAction(NativeStringDecoder.decodeString(new byte[]{}, 65));
        intent.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 55), pkgName);
        // startService can throw, for example IllegalStateException for a background app on API 26
        // and later, or SecurityException; any Exception is logged and the base class still binds
        // and queries.
        try {
            intent.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 165), true);
            context.startService(intent);
        } catch (Exception e) {
            LoggerImpl.global().error(1,
                    Base64DecryptKt.decrypt(new byte[]{}, 66), e);
        }
        // 尝试获取
        return super.getOaid(context);
    }
}
