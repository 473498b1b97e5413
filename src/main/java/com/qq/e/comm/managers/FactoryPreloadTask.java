/*
 * Runnable that fetches the POFactory through the provider's main manager, passing the force flag
 * through, and then marks the provider initialized.
 */
package com.qq.e.comm.managers;

import com.qq.e.comm.managers.plugin.PluginException;
import com.qq.e.comm.util.GDTLogger;

public class FactoryPreloadTask implements Runnable {
  public final ManagerProvider manager;
  public final boolean force;

  public FactoryPreloadTask(ManagerProvider manager, boolean force) {
    this.manager = manager;
    this.force = force;
  }

  @Override
  public void run() {
    try {
      manager.mainManager
          .getPOFactory(force, true);
      // This line is skipped when a PluginException is thrown, so a failed load only logs and
      // leaves initialized unchanged.
      manager.initialized = true;
    } catch (PluginException e) {
      GDTLogger.e(e.getMessage(), e);
    }
  }
}
