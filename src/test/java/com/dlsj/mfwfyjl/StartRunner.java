package com.dlsj.mfwfyjl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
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

/**
 * Starts the program in its host, Robolectric (README: the start command; not one of the tests):
 * the Application named in the manifest, then the activity whose intent filter is MAIN/LAUNCHER.
 * It runs the main looper through the launch flow (letting some wall-clock time pass each step too), answers a dialog that asks for consent by
 * pressing its accepting button, and prints each screen that comes to the front: its activity,
 * its fragments and their visible texts. It holds no logic of the app.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRunner {
  private static final int STEPS = 400;
  private static final long WALL_CLOCK_STEP_MS = 50;

  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    System.out.println("Application: " + app.getClass().getName());
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    if (launch == null) {
      System.out.println("No MAIN/LAUNCHER activity in the manifest");
      return;
    }
    Activity front = start(launch);
    String shown = null;
    for (int step = 0; step < STEPS; step++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
      // Work on background threads (coroutine dispatchers' delays) runs on the wall clock.
      Thread.sleep(WALL_CLOCK_STEP_MS);
      Intent next = shadowOf(app).getNextStartedActivity();
      if (next != null && next.getComponent() != null
          && next.getComponent().getPackageName().equals(app.getPackageName())) {
        front = start(next);
      }
      String screen = describe(front);
      if (!screen.equals(shown)) {
        System.out.println(screen);
        shown = screen;
      }
      if (answerConsent(front)) {
        System.out.println("  (consent accepted)");
      }
    }
  }

  private static Activity start(Intent intent) throws ClassNotFoundException {
    Class<? extends Activity> type =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    return Robolectric.buildActivity(type, intent).setup().get();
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
