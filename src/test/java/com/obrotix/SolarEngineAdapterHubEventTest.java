package com.obrotix;

import static org.junit.Assert.assertTrue;

import app.crypto.strings.Base64DecryptKt;
import app.dispatch.SdkManager;
import app.solar.engine.sdk.SolarEngineManager;
import app.solar.engine.sdk.event.TrackEvent;
import com.m.codec.NativeStringDecoder;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SolarEngineAdapterHubEventTest {

  @Test
  public void anEventOfTheSdkHubReachesSolarEngineThatTheStartLoadedAndInited() {
    // the App of the manifest has started: AnalyticsManager loaded the platforms named in assets/analytics,
    // inited them and started SdkManager's hub, whose ready call inits SolarEngine
    ShadowLooper.idleMainLooper();
    assertTrue(SolarEngineManager.Holder.INSTANCE.sdkReady);

    // the adapter takes the hub's pairs of its callback's name under its key as its events
    HashMap<String, String> pair = new HashMap<>();
    pair.put(Base64DecryptKt.decryptBase64(new byte[]{}, 89), "level_up");
    SdkManager.getInstance().event(NativeStringDecoder.decode(new byte[]{}, 171), pair);

    boolean kept = false;
    for (Object event : SolarEngineManager.Holder.INSTANCE.getEvents()) {
      kept |= event instanceof TrackEvent && "level_up".equals(((TrackEvent) event).name);
    }
    assertTrue(kept);
  }
}
