package com.dlsj.mfwfyjl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the program in its host, Robolectric (README: the start command; not one of the tests):
 * the Application named in the manifest, then the activity whose intent filter is MAIN/LAUNCHER.
 * It runs the main looper through the launch flow (letting some wall-clock time pass each step too), answers a dialog that asks for consent by
 * pressing its accepting button, and prints each screen that comes to the front: its activity,
 * its fragments and their visible texts, and the dialogs that show. Then it takes the steps of the
 * system property {@code steps} (";"-separated: {@code tap:TEXT}, {@code back}, {@code background},
 * {@code intent:CLASS}, {@code deeplink:URI}, {@code broadcast:ACTION}, {@code wait:MS}), printing
 * the screen in front after each. It holds no logic of the app.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRunner {
  private static final int STEPS = 400;
  private static final long WALL_CLOCK_STEP_MS = 50;
  private static final int STEP_ROUNDS = 20;
  private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
  private String shown;

  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    System.out.println("Application: " + app.getClass().getName());
    // As on a device, usage access is not granted until the user allows it.
    shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
        android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
    // As the system does at the process's start, the manifest's content providers are created (androidx.startup's).
    for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
      Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
    }
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    if (launch == null) {
      System.out.println("No MAIN/LAUNCHER activity in the manifest");
      return;
    }
    start(launch);
    settle(app, STEPS);
    String steps = System.getProperty("steps", "");
    for (String step : steps.split(";")) {
      if (step.trim().isEmpty()) {
        continue;
      }
      System.out.println(">> step " + step.trim());
      take(app, step.trim());
      shown = null;
      settle(app, STEP_ROUNDS);
    }
  }

  /** Runs the main looper (and some wall-clock time), follows started activities, prints changes. */
  private void settle(Application app, int rounds) throws Exception {
    for (int round = 0; round < rounds; round++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
      // Work on background threads (coroutine dispatchers' delays) runs on the wall clock.
      Thread.sleep(WALL_CLOCK_STEP_MS);
      Intent next = shadowOf(app).getNextStartedActivity();
      if (next != null && next.getComponent() != null
          && next.getComponent().getPackageName().equals(app.getPackageName())) {
        start(next);
      }
      for (int i = stack.size() - 2; i >= 0; i--) {
        if (stack.get(i).get().isFinishing()) {
          stack.remove(i).destroy();
        }
      }
      if (stack.size() > 1 && front().isFinishing()) {
        stack.remove(stack.size() - 1).pause().stop().destroy();
        stack.get(stack.size() - 1).restart().resume();
      }
      String screen = describe(front());
      if (!screen.equals(shown)) {
        System.out.println(screen);
        shown = screen;
      }
      if (answerConsent(front())) {
        System.out.println("  (consent accepted)");
      }
    }
  }

  /** One step of a person or of the system: tap, back, background, intent, deeplink, broadcast, wait. */
  private void take(Application app, String step) throws Exception {
    int colon = step.indexOf(':');
    String kind = colon < 0 ? step : step.substring(0, colon);
    String arg = colon < 0 ? "" : step.substring(colon + 1);
    switch (kind) {
      case "tap":
        View target = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
          if (target == null && dialog.isShowing() && dialog.getWindow() != null) {
            target = find(dialog.getWindow().getDecorView(), arg);
          }
        }
        if (target == null) {
          target = find(front().getWindow().getDecorView(), arg);
        }
        if (target == null) {
          System.out.println("  (nothing shown reads " + arg + ")");
        } else {
          target.performClick();
        }
        break;
      case "back":
        front().onBackPressed();
        break;
      case "background":
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        top.pause().stop();
        settle(app, 2);
        top.restart().resume();
        break;
      case "intent":
        start(new Intent().setClassName(app, arg).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        break;
      case "deeplink":
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(arg)).setPackage(app.getPackageName());
        ResolveInfo found = app.getPackageManager().resolveActivity(view, 0);
        if (found == null) {
          System.out.println("  (no activity takes " + arg + ")");
        } else {
          start(view.setClassName(app, found.activityInfo.name));
        }
        break;
      case "broadcast":
        app.sendBroadcast(new Intent(arg).setPackage(app.getPackageName()));
        break;
      case "wait":
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(arg)));
        Thread.sleep(Long.parseLong(arg));
        break;
      default:
        System.out.println("  (unknown step " + step + ")");
    }
  }

  /** The shown view whose text or content description is TEXT, or its nearest clickable parent. */
  private static View find(View view, String text) {
    if (!view.isShown()) {
      return null;
    }
    if ((view instanceof TextView && text.contentEquals(((TextView) view).getText()))
        || (view.getContentDescription() != null && text.contentEquals(view.getContentDescription()))) {
      View clickable = view;
      while (!clickable.isClickable() && clickable.getParent() instanceof View) {
        clickable = (View) clickable.getParent();
      }
      return clickable.isClickable() ? clickable : view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private Activity front() {
    return stack.get(stack.size() - 1).get();
  }

  private void start(Intent intent) throws ClassNotFoundException {
    Class<? extends Activity> type =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    if (!stack.isEmpty()) {
      stack.get(stack.size() - 1).pause().stop();
    }
    stack.add(Robolectric.buildActivity(type, intent).setup());
  }

  private static String describe(Activity activity) {
    StringBuilder out = new StringBuilder("== Screen: " + activity.getClass().getName()
        + (activity.isFinishing() ? " (finishing)" : "") + "\n");
    if (activity instanceof FragmentActivity) {
      for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
        describe(f, "  ", out);
      }
    }
    List<String> texts = new ArrayList<>();
    texts(activity.getWindow().getDecorView(), texts);
    out.append("  texts: ").append(texts);
    List<Dialog> ofFragments = new ArrayList<>();
    if (activity instanceof FragmentActivity) {
      for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
        if (f instanceof DialogFragment) {
          ofFragments.add(((DialogFragment) f).getDialog());
        }
      }
    }
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (dialog.isShowing() && dialog.getWindow() != null && !ofFragments.contains(dialog)) {
        List<String> shownTexts = new ArrayList<>();
        texts(dialog.getWindow().getDecorView(), shownTexts);
        out.append("\n  dialog ").append(dialog.getClass().getName()).append(" texts: ").append(shownTexts);
      }
    }
    return out.toString();
  }

  private static void describe(Fragment fragment, String indent, StringBuilder out) {
    out.append(indent).append("fragment ").append(fragment.getClass().getName());
    List<String> texts = new ArrayList<>();
    if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
      Dialog dialog = ((DialogFragment) fragment).getDialog();
      if (dialog.isShowing() && dialog.getWindow() != null) {
        texts(dialog.getWindow().getDecorView(), texts);
      }
    } else if (fragment.getView() != null) {
      texts(fragment.getView(), texts);
    }
    out.append(" texts: ").append(texts).append('\n');
    if (fragment.isAdded()) {
      for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
        describe(child, indent + "  ", out);
      }
    }
  }

  private static void texts(View view, List<String> out) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      out.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        texts(((ViewGroup) view).getChildAt(i), out);
      }
    }
  }

  /** Presses the accepting button of a consent dialog on the screen, as a person would. */
  private static boolean answerConsent(Activity activity) {
    if (!(activity instanceof FragmentActivity)) {
      return false;
    }
    for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
      if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
          && ((DialogFragment) f).getDialog().isShowing()) {
        View accept = acceptButton(((DialogFragment) f).getDialog().getWindow().getDecorView());
        if (accept != null) {
          accept.performClick();
          return true;
        }
      }
    }
    return false;
  }

  private static View acceptButton(View view) {
    if (view instanceof TextView && view.isShown() && view.isClickable()
        && "Agree".contentEquals(((TextView) view).getText())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = acceptButton(((ViewGroup) view).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
