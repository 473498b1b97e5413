/*
 * Checks DeepLinkOpener's return codes: 0 while no installed app resolves the link and for an
 * empty URL, and 1 once Robolectric's package manager has a handler for the opener's view intent.
 * In the second case the callback sees start then success, and the started activity carries the
 * URL and exactly FLAG_ACTIVITY_NEW_TASK.
 */
package com.kwad.sdk.core.download.deeplink;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import app.crypto.strings.Base64DecryptKt;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkOpenerTest {

  @Test
  public void aLinkOpensOnlyWhenAnAppHandlesIt() {
    Application app = RuntimeEnvironment.getApplication();
    List<String> calls = new ArrayList<>();
    // Only onStart and onSuccess are recorded; every other callback keeps the base class's
    // behaviour.
    DeepLinkOpener.NoOpCallback callback = new DeepLinkOpener.NoOpCallback() {
      @Override public void onStart() { calls.add("start"); }
      @Override public void onSuccess() { calls.add("success"); }
    };
    String url = "market://details?id=x";
    // Before a handler exists these calls return 0 and add nothing to calls, as the later equality
    // with exactly start and success shows.
    assertEquals(0, DeepLinkOpener.openUrlWithCallback(app, url, callback));
    assertEquals(0, DeepLinkOpener.openUrl(app, ""));

    // The opener's own view intent (its action is a hidden string) now has a handler.
    Intent view = new Intent(Base64DecryptKt.decryptBase64(new byte[] {}, 59), Uri.parse(url));
    ResolveInfo handler = new ResolveInfo();
    handler.activityInfo = new ActivityInfo();
    handler.activityInfo.packageName = "market.app";
    handler.activityInfo.name = "market.app.Details";
    // Once registered, resolving this intent finds one activity, which is what changes the result
    // to 1.
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(view, handler);

    assertEquals(1, DeepLinkOpener.openUrlWithCallback(app, url, callback));
    assertEquals(List.of("start", "success"), calls);
    // Robolectric queues the intent the opener passed to startActivity, so its data and flags can
    // be inspected.
    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(Uri.parse(url), started.getData());
    // The flags must equal NEW_TASK exactly, so no other flag is set; an activity started from the
    // application context needs a new task.
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
  }
}
