package com.kwad.sdk.oaid;

import android.content.Context;

/** Reads the OAID through the MSA identifier SDK when the host carries it (its 1.0.25 listener API). */
public final class OADIDSDKHelper25 {
    private static final String LISTENER_CLASS = "com.bun.miitmdid.interfaces.IIdentifierListener";

    public interface OaidCallback25 {
        void onOaidResult(String oaid);
    }

    public static boolean isSupport() {
        return MsaReader.present(OADIDSDKHelper.HELPER_CLASS) && MsaReader.present(LISTENER_CLASS);
    }

    public static void getOAId(Context context, final OaidCallback25 callback) {
        MsaReader.read(context, LISTENER_CLASS, new MsaReader.Result() {
            @Override
            public void onOaid(String oaid) {
                callback.onOaidResult(oaid);
            }
        });
    }
}
