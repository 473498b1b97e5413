/*
 * Drives PluginScheduler with a plug-in request whose asset the app does not have, and records the
 * callback steps and errors it reports. newScheduler wires loader, install step, storage and
 * policy around a SolderConfig that carries the executor, and newAssetRequest builds the
 * PluginTask with its recording callback. One test runs a single action with no executor and
 * expects exactly one UpdateError. The other starts a task on a single-thread executor and waits
 * for it to drain before checking that the update step ran and the prepared step did not.
 */
package com.kwad.library.solder.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.kwad.library.solder.lib.ext.DefaultPolicy;
import com.kwad.library.solder.lib.ext.PluginCallback;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.SolderConfig;
import com.kwad.library.solder.lib.info.PluginInfo;
import com.kwad.library.solder.lib.request.Plugin2;
import com.kwad.library.solder.lib.request.PluginRequest;
import com.kwad.library.solder.lib.task.PluginTask;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PluginRequestStepsTest {

  /**
   * Both lists are filled by the callback from newAssetRequest, possibly on the executor's thread;
   * the second test reads them only after awaitTermination, when no task is left running.
   */
  private final List<PluginError> errors = new ArrayList<>();
  private final List<String> steps = new ArrayList<>();

  private static PluginScheduler newScheduler(ExecutorService executor) {
    Context context = RuntimeEnvironment.getApplication();
    // The executor travels inside the config; the first test passes null.
    SolderConfig config = new SolderConfig.Builder().setName("plugins").setExecutor(executor).build();
    return new PluginScheduler(new PluginLoader(context), new PluginInstallStep(context),
        new PluginStorage(context, config), config, new DefaultPolicy());
  }

  // a plug-in from an asset that the app does not ship
  private PluginTask newAssetRequest() {
    PluginInfo info = new PluginInfo();
    info.pluginName = "plugin";
    info.version = "1";
    info.fromAssets = true;
    info.assetName = "absent.apk";
    PluginTask request = new PluginTask(info);
    // The adapter lets the test override only the three callbacks it records.
    request.setCallback(new PluginCallback.Adapter<PluginRequest, Plugin2>() {
      @Override
      public void onPrepared(PluginRequest r) {
        steps.add("prepared");
      }

      @Override
      public void onPreUpdate(PluginRequest r) {
        steps.add("update");
      }

      @Override
      public void onFailed(PluginRequest r, PluginError error) {
        errors.add(error);
      }
    });
    return request;
  }

  @Test
  public void anAssetThatCannotBeCopiedFailsTheRequestOnce() {
    PluginScheduler scheduler = newScheduler(null);
    PluginTask request = newAssetRequest();
    // The scheduler is set as the request's storage before loadPlugin runs.
    request.setStorage(scheduler);

    // With no executor the failure must be recorded before loadPlugin returns, since the
    // assertions follow at once.
    scheduler.loadPlugin(request, PluginScheduler.PluginAction.create(scheduler, 16));

    // Exactly one failure: the missing asset is reported once, as an UpdateError.
    assertEquals(1, errors.size());
    assertTrue(errors.get(0) instanceof PluginError.UpdateError);
  }

  @Test
  public void anUpdateTaskGoesToTheUpdater() throws Exception {
    ExecutorService executor = Executors.newSingleThreadExecutor();
    PluginScheduler scheduler = newScheduler(executor);

    // The task is started with 1 as its second argument; the result is judged only by which
    // callbacks fired.
    scheduler.startTask(newAssetRequest(), 1);
    // shutdown lets queued work finish, and awaitTermination blocks up to ten seconds for it; a
    // false result fails the test instead of reading half-done steps.
    executor.shutdown();
    assertTrue(executor.awaitTermination(10, TimeUnit.SECONDS));

    // The update step ran while the prepared step did not, so this path went to the updater
    // without preparing.
    assertFalse(steps.contains("prepared"));
    assertTrue(steps.contains("update"));
  }
}
