/*
 * Initializes GDTAdSdk at most once per successful call path. It logs the app id and the current
 * flag, then, unless already initialized or the id is null, registers the application, starts the
 * SDK with a listener that only logs, turns on multi-process mode and sets the hostname verifier
 * on the default Apache SSLSocketFactory. The static flag is set last and has no synchronization.
 */
package ad.sdk.report;

import com.m.codec.NativeStringDecoder;
import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;

import app.bitmap.util.AppLog2;
import ad.manager.core.AdManager2;
import app.crypto.strings.Base64DecryptKt;
import app.crypto.text.TextBuilder;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class SdkInitializer {
    /**
     * Stays false after a call with a null appId, so a later call with a real id still
     * initializes.
     */
    private static boolean initialized = false;

    public static void initAdSdk(String appId) {
        StringBuilder sb = new StringBuilder();
        AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 183), TextBuilder.appendDecoded(new byte[]{}, 8, sb, appId));
        AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 241), NativeStringDecoder.decodeString(new byte[]{}, 45) + initialized);
        if (!initialized && appId != null) {
            GDTAdSdk.initWithoutStart(AdManager2.getInstance().getApplication(), appId);
            // initialized is set right after start regardless of which listener callback fires, so
            // a failed start is not retried by later calls.
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartFailed(Exception exc) {
                    AppLog2.warnException(Base64DecryptKt.decryptBase64(new byte[]{}, 46), Base64DecryptKt.decryptBase64(new byte[]{}, 237), exc);
                }

                @Override
                public void onStartSuccess() {
                    AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 105), Base64DecryptKt.decryptBase64(new byte[]{}, 183));
                }
            });
            MultiProcessFlag.setMultiProcess(true);
            // getSocketFactory returns the shared default factory, so this setting applies to
            // every user of it in the process.
            SSLSocketFactory.getSocketFactory().setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            initialized = true;
        }
    }
}
