package com.kwad.library.solder.lib;

import static org.junit.Assert.assertEquals;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PluginRequestStepsTest {

  private static PluginScheduler newScheduler(Context context) {
    SolderConfig config = new SolderConfig.Builder().setName("plugins").build();
    return new PluginScheduler(new PluginLoader(context), new PluginInstallStep(context),
        new PluginStorage(context, config), config, new DefaultPolicy());
  }

  @Test
  public void anAssetThatCannotBeCopiedFailsTheRequestOnce() {
    Context context = RuntimeEnvironment.getApplication();
    PluginScheduler scheduler = newScheduler(context);
    PluginInfo info = new PluginInfo();
    info.pluginName = "plugin";
    info.version = "1";
    info.fromAssets = true;
    info.assetName = "absent.apk";
    PluginTask request = new PluginTask(info);
    request.setStorage(scheduler);
    final List<PluginError> errors = new ArrayList<>();
    request.setCallback(new PluginCallback.Adapter<PluginRequest, Plugin2>() {
      @Override
      public void onFailed(PluginRequest r, PluginError error) {
        errors.add(error);
      }
    });

    scheduler.loadPlugin(request, PluginScheduler.PluginAction.create(scheduler, 16));

    assertEquals(1, errors.size());
    assertTrue(errors.get(0) instanceof PluginError.UpdateError);
  }
}
