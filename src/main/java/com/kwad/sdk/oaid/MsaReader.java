/*
 * Reaches the MSA identifier SDK only through reflection, so nothing here links to it at compile
 * time. present tests whether a class loads. read builds a dynamic proxy of the given listener
 * interface and passes it to the helper's static InitSdk(Context, boolean, listener).
 * OADIDSDKHelper and OADIDSDKHelper25 both use it and differ only in the listener class name.
 */
package com.kwad.sdk.oaid;

import android.content.Context;

import com.kwad.sdk.core.logger.Log2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/** Calls the MSA identifier SDK by reflection: its helper's InitSdk with a listener that gets the id supplier. */
final class MsaReader {
    interface Result {
        void onOaid(String oaid);
    }

    static boolean present(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    static void read(Context context, String listenerClass, final Result result) {
        try {
            Class<?> listener = Class.forName(listenerClass);
            Object proxy = Proxy.newProxyInstance(listener.getClassLoader(), new Class<?>[]{listener}, new InvocationHandler() {
                @Override
                public Object invoke(Object self, Method method, Object[] args) throws Throwable {
                    // Only a callback with exactly two arguments and a non-null second one is
                    // handled; a null getOAID result is passed on as an empty string.
                    if (args != null && args.length == 2 && args[1] != null) {
                        Object oaid = args[1].getClass().getMethod("getOAID").invoke(args[1]);
                        result.onOaid(oaid == null ? "" : oaid.toString());
                    }
                    return null;
                }
            });
            Class.forName(OADIDSDKHelper.HELPER_CLASS).getMethod("InitSdk", Context.class, boolean.class, listener)
                    .invoke(null, context, true, proxy);
        } catch (Throwable e) {
            // Any reflection failure is logged, and then result is never called.
            Log2.printStackTraceOnly(e);
        }
    }
}
