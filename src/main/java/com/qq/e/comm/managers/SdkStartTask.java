/*
 * Runnable that gets the POFactory from the provider's main manager, starts it with the manager's
 * start caller, and reports the outcome to an optional listener. Success is reported only after
 * start returns. A null factory or a PluginException both report failure.
 */
package com.qq.e.comm.managers;

import com.qq.e.comm.managers.plugin.PluginException;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

import app.crypto.strings.Base64DecryptKt;

public class SdkStartTask implements Runnable {
  public final ManagerProvider manager;
  public final GDTAdSdk.OnStartListener listener;

  public SdkStartTask(ManagerProvider manager, GDTAdSdk.OnStartListener listener) {
    this.manager = manager;
    this.listener = listener;
  }

  @Override
  public void run() {
    try {
      POFactory factory = this.manager.mainManager
          .getPOFactory(false, false);
      // A null factory with no exception still counts as a failed start, reported with a message
      // decoded from a byte array.
      if (null != factory) {
        factory.start(this.manager.mainManager
            .getStartCaller(1));
        if (null != listener) {
          listener.onStartSuccess();
        }
      } else {
        if (null != listener) {
          listener.onStartFailed(
              new Exception(Base64DecryptKt.decryptBase64(new byte[]{},
                  60))
          );
        }
      }
    } catch (PluginException e) {
      GDTLogger.e(e.getMessage(), e);
      if (null != listener) {
        listener.onStartFailed(e);
      }
    }
  }
}
