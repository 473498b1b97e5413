package com.kwad.sdk.oaid;

import android.content.Context;

/** Reads the OAID through the MSA identifier SDK when the host carries it (its older listener API). */
public final class OADIDSDKHelper {
    static final String HELPER_CLASS = "com.bun.miitmdid.core.MdidSdkHelper";
    private static final String LISTENER_CLASS = "com.bun.supplier.IIdentifierListener";

    public interface OaidCallback {
        void onOaidResult(String oaid);
    }

    public static boolean isSupport() {
        return MsaReader.present(HELPER_CLASS) && MsaReader.present(LISTENER_CLASS);
    }

    public static void getOAId(Context context, final OaidCallback callback) {
        MsaReader.read(context, LISTENER_CLASS, new MsaReader.Result() {
            @Override
            public void onOaid(String oaid) {
                callback.onOaidResult(oaid);
            }
        });
    }
}
