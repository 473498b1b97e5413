/*
 * Checks that AudioFocusBridge, once the page has called it, takes part in audio focus and relays
 * focus changes to the page's callback as FocusState answers. The test drives the listener the
 * bridge registered with Robolectric's AudioManager by hand, including one change after onDestroy.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AudioFocusBridgeTest {
  @Test
  public void thePageHearsWhenAnotherPlayerTakesAndGivesBackTheAudio() {
    final List<String> states = new ArrayList<>();
    AudioFocusBridge bridge = new AudioFocusBridge();
    bridge.handleJsCall("{}", new WebViewCallback() {
      @Override
      public void onSuccess(JsonModel data) {
        // The cast holds only if the bridge answers with its FocusState model; each answer is
        // logged as state:audioAvailable so the whole sequence compares as a list of strings.
        AudioFocusBridge.FocusState state = (AudioFocusBridge.FocusState) data;
        states.add(state.state + ":" + state.audioAvailable);
      }

      @Override
      public void onError(int code, String message) {
      }
    });
    AudioManager audioManager = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
    // Robolectric's shadow keeps the last focus request, which gives the test the listener the
    // bridge registered; with no request the field read fails.
    AudioManager.OnAudioFocusChangeListener focus = shadowOf(audioManager).getLastAudioFocusRequest().listener;

    focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
    focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
    bridge.onDestroy();
    focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);

    // Four events could answer the page (the call, two changes and the change after onDestroy),
    // yet exactly three answers are expected, in this order.
    assertEquals(List.of("1:true", "2:false", "3:true"), states);
  }
}
