/*
 * Reads an OAID from a vendor service that lives in a given package. support checks that the
 * package is installed, and getOaid builds the bind intent, then picks how to talk to the service.
 * A subclass overrides getIntent and one of createQuery, createConnection or getCallback; each
 * default answers null.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IInterface;

import com.bytedance.bdtracker.BinderServiceClient;
import com.bytedance.bdtracker.BinderServiceConnection;
import com.bytedance.bdtracker.PackageUtils;
import com.bytedance.bdtracker.ServiceBinder;
import com.bytedance.dr.OaidApi;

/**
 * A reader that binds its vendor's OAID service (in the given package) and reads the id through the
 * query, connection or callback that the reader gives.
 */
public abstract class BaseOaidService<T extends IInterface> implements OaidApi {

    public final String servicePackage;

    public BaseOaidService(String servicePackage) {
        this.servicePackage = servicePackage;
    }

    public Intent buildIntent(Context context) {
        return getIntent(context);
    }

    public Intent getIntent(Context context) {
        return null;
    }

    public BinderServiceClient.Query<T, String> createQuery() {
        return null;
    }

    public BinderServiceConnection.BinderCallback<T, String> createConnection() {
        return null;
    }

    public ServiceBinder.Callback<T, String> getCallback() {
        return null;
    }

    @Override
    public boolean support(Context context) {
        return context != null && PackageUtils.isPackageInstalled(context, servicePackage);
    }

    @Override
    public OaidApi.Result getOaid(Context context) {
        Intent intent = buildIntent(context);
        BinderServiceClient.Query<T, String> query = createQuery();
        // The query comes first, then the connection, then the callback: createConnection is asked
        // only when there is no query, and getCallback only when both are null.
        ServiceBinder.Callback<T, String> callback = query == null ? createConnection() : null;
        Result result = new Result();
        if (query != null) {
            result.oaid = new BinderServiceClient<>(context, intent, query).getResult();
        } else {
            // With none of the three, or with no intent, ServiceBinder.execute answers null, so
            // oaid stays null.
            result.oaid = new ServiceBinder<>(context, intent, callback != null ? callback : getCallback()).execute();
        }
        return result;
    }
}
