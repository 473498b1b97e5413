/*
 * Gets the identifier from a global setting and, when that is empty or unreadable, through a bound
 * remote service. The bound route targets an explicit component and calls a query method with this
 * app's package name, taken from the stored context. getOaid overrides the base method only to add
 * the settings shortcut, then falls back to super.getOaid, which uses buildIntent and createQuery.
 */
package com.bytedance.dr.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdtracker.BinderServiceClient;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.IRemoteQuery;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

public class SettingsOaidProvider extends BaseOaidService<IRemoteQuery> {

    /**
     * Kept for the query, which runs later and needs the caller's package name; getOaid uses its
     * own parameter instead.
     */
    public final Context context;

    public SettingsOaidProvider(Context context) {
        super(Base64DecryptKt.decrypt(new byte[]{}, 81));
        this.context = context;
    }

    @Override
    public Intent buildIntent(Context context) {
        // 直接基于类名称和包名进行启动
        Intent intent = new Intent();
        // Binding by explicit component needs no action; only that class in that package can
        // answer.
        intent.setComponent(new ComponentName(
                NativeStringDecoder.decodeString(new byte[]{}, 182),
                NativeStringDecoder.decodeString(new byte[]{}, 70)
        ));
        return intent;
    }

    @Override
    public BinderServiceClient.Query<IRemoteQuery, String> createQuery() {
        return new BinderServiceClient.Query<IRemoteQuery, String>() {
            @Override
            public IRemoteQuery asInterface(IBinder binder) {
                return IRemoteQuery.Stub.asInterface(binder);
            }

            @Override
            public String query(@Nullable IRemoteQuery iInterface) throws RemoteException {
                // A null interface means the bind failed, so no identifier is returned.
                if (iInterface == null) return null;
                String pkgName = context.getPackageName();
                // 传入的参数就是当前调用方的包名
                return ((IRemoteQuery.Stub.Proxy) iInterface).query(pkgName);
            }
        };
    }

    @Override
    public String getName() {
        return Base64DecryptKt.decrypt(new byte[]{}, 38);
    }

    @Override
    public OaidApi.Result getOaid(@NonNull Context context) {
        try {
            String oaid = Settings.Global.getString(context.getContentResolver(),
                    NativeStringDecoder.decodeString(new byte[]{}, 174));
            // An empty or missing value skips to the service route; a result from here carries
            // only the identifier, with the limit flag left at its default.
            if (!TextUtils.isEmpty(oaid)) {
                // 在 Settings 中可以通过 ContentProvider 机制拿到结果，放到返回结果中返回
                OaidApi.Result result = new OaidApi.Result();
                result.oaid = oaid;
                return result;
            }
        } catch (Throwable e) {
            // Failures are only printed, not sent to the logger, and the service route is still
            // tried.
            e.printStackTrace();
        }
        // 尝试获取
        return super.getOaid(context);
    }
}
