package app.progress;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import app.ads.lifecycle.AdReporter;
import app.cache.dao.PrefsStore;
import app.crypto.strings.Base64DecryptKt;
import app.events.log.EventListener;
import app.launch.loading.LoadingFragment;
import app.lifecycle.tracker.LifecycleTracker;
import app.settings.SettingsStore;
import app.startup.monitor.AppHolder;
import com.dlsj.mfwfyjl.R;
import com.m.codec.NativeStringDecoder;
import com.renmelix.widget.WidgetLaunchActivity;
import com.tencent.mmkv.MMKV;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The launch flow's gates: ProgressViewModel.loadAll runs CountdownController's steps one after another from the
 * launcher. A launch without the start value has ten steps, so the bar's value tells the step that runs (each
 * step's end sets it to a multiple of 10; its animation stays below that). Each gate's effect is noted with the
 * step in which it is first seen.
 */
@RunWith(RobolectricTestRunner.class)
public class GateOrderTest {
  // PermissionHelper's flag in PrefsStore once the runtime permission checks are done
  private final String permissionsChecked = Base64DecryptKt.decryptBase64(new byte[] {}, 170);
  // The key SettingsStore.longValueB's setter writes when SplashGate lets the launch on (its getter reads another)
  private final String splashGatePassed = NativeStringDecoder.decodeString(new byte[] {}, 245);
  private final Map<String, Integer> firstSeenInStep = new LinkedHashMap<>();
  private WidgetLaunchActivity activity;
  private boolean placementAsked;

  @Before
  public void freshInstall() {
    // No countdown wait (the setting, as in LaunchFlowTest), and no gate passed before
    PreferenceManager.getDefaultSharedPreferences(AppHolder.getAppContext()).edit()
        .putString(Base64DecryptKt.decryptBase64(new byte[] {}, 188), "0").commit();
    PrefsStore.INSTANCE.putBoolean(permissionsChecked, false);
    SettingsStore.Companion.getInstance().setLongValueB(0L);
    // The screens' placement delegate that the start sets, noting when the launch screen asks for its placement
    EventListener program = new AdReporter();
    LifecycleTracker.Companion.tracker().setDelegate((EventListener) Proxy.newProxyInstance(
        EventListener.class.getClassLoader(), new Class<?>[] {EventListener.class}, (proxy, method, args) -> {
          if (method.getName().equals("onResumed") && args[0] == activity) {
            placementAsked = true;
          }
          return method.invoke(program, args);
        }));
  }

  @After
  public void restoreDelegate() {
    LifecycleTracker.Companion.tracker().setDelegate(new AdReporter());
  }

  private DialogFragment consentDialog() {
    for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
      if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
          && ((DialogFragment) f).getDialog().isShowing()) {
        return (DialogFragment) f;
      }
    }
    return null;
  }

  private void note(String gate, boolean passedOrShown, float progress) {
    if (passedOrShown && !firstSeenInStep.containsKey(gate)) {
      firstSeenInStep.put(gate, (int) Math.ceil(progress / 10f));
    }
  }

  private void seen(float progress) {
    note("consent", consentDialog() != null, progress);
    note("permission checks", PrefsStore.INSTANCE.getBoolean(permissionsChecked, false), progress);
    note("splash gate", MMKV.defaultMMKV().decodeLong(splashGatePassed, 0L) > 0L, progress);
    note("countdown's placement", placementAsked, progress);
  }

  /** Launches from the launcher, answers each consent dialog with the button, and runs the clock 40 seconds. */
  private Map<String, Integer> launchAnsweringConsentWith(int button) {
    Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    ActivityController<WidgetLaunchActivity> controller = Robolectric.buildActivity(WidgetLaunchActivity.class, intent);
    activity = controller.get();
    controller.create().start();
    LoadingFragment loading = (LoadingFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    ProgressViewModel steps = loading.getViewModelInstance();
    steps.getProgress().observeForever(this::seen);
    controller.postCreate(null).resume().visible();
    for (int i = 0; i < 400; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      DialogFragment dialog = consentDialog();
      if (dialog != null && firstSeenInStep.containsKey("consent")) {
        dialog.getDialog().findViewById(button).performClick();
      }
    }
    seen(steps.getProgress().getValue());
    return firstSeenInStep;
  }

  @Test
  public void eachGateRunsInItsStepOnlyAfterTheOnesBeforeItPassed() {
    Map<String, Integer> expected = new LinkedHashMap<>();
    expected.put("consent", 3);
    expected.put("permission checks", 8);
    expected.put("splash gate", 9);
    expected.put("countdown's placement", 10);
    assertEquals(expected, launchAnsweringConsentWith(R.id.confirm_button));
  }

  @Test
  public void refusedConsentStopsTheFlowBeforeTheLaterGates() {
    assertEquals(Collections.singletonMap("consent", 3), launchAnsweringConsentWith(R.id.close_button));
  }
}
