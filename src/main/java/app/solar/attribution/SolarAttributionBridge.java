/*
 * Implements the attribution callback by handing each dismiss-finish listener unchanged to the
 * static result-listener setter on SolarEngineAdapter, adding no logic of its own.
 */
package app.solar.attribution;

import com.obrotix.SolarEngineAdapter;
import com.razerdp.annotations.modules.ServiceImpl;

import app.ads.callback.DismissFinishListener;
import app.ads.sdk.SolarAttributionCallback;

@ServiceImpl
public class SolarAttributionBridge implements SolarAttributionCallback {

    @Override
    public void setResultListener(DismissFinishListener listener) {
        SolarEngineAdapter.setSolarAttributionResultListener(listener);
    }
}
