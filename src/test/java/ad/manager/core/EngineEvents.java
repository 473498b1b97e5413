package ad.manager.core;

import java.util.ArrayList;
import java.util.List;

/** Test helper: the events that reach the engine's sinks, as "clicked", "shown" and "status N". */
public final class EngineEvents {
  private EngineEvents() {
  }

  public static List<String> record() {
    final List<String> events = new ArrayList<>();
    AdManager.getInstance().addADParamCallback(new AdManager.ADParamCallback() {
      public void onAdClicked(AdRequest request) { events.add("clicked"); }
      public void onAdResult(AdRequest request, AdViewUtils viewUtils, PayloadInfo payload) { events.add("shown"); }
      public void onNativeAdLoaded(AdRequest request) { }
      public void onStatusChanged(AdRequest request, int status) { events.add("status " + status); }
    });
    return events;
  }
}
