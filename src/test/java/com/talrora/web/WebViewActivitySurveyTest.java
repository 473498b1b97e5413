/*
 * Checks WebViewActivity under Robolectric. Given a URL in its intent, it loads that URL into its
 * WebView and registers a JsInterface bridge; without a URL, it shows a toast and finishes. The
 * bridge is exercised by calling showDescription directly on the registered object and reading the
 * SurveyManager log line that results.
 */
package com.talrora.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import app.crypto.strings.Base64DecryptKt;
import com.dlsj.mfwfyjl.R;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivitySurveyTest {

  @Test
  public void loadsTheLocalPageAndItsBridgeReportsTheClick() throws Exception {
    File page = new File(RuntimeEnvironment.getApplication().getFilesDir(), "survey.html");
    Files.write(page.toPath(), "<html><body>survey</body></html>".getBytes("UTF-8"));
    String url = "file://" + page.getAbsolutePath();
    // The URL goes in under the extra name that decryptBase64 returns for index 118.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
        .putExtra(Base64DecryptKt.decryptBase64(new byte[]{}, 118), url);

    ActivityController<WebViewActivity> controller =
        Robolectric.buildActivity(WebViewActivity.class, intent).setup();
    WebView webView = controller.get().findViewById(R.id.oyc);
    // The shadow WebView records the last URL passed to loadUrl, so equality means the activity
    // loaded exactly the intent's URL.
    assertEquals(url, shadowOf(webView).getLastLoadedUrl());

    // Fetches the object the activity registered under the interface name for index 30. A
    // different type fails the cast, and none at all fails at the call below.
    WebViewActivity.JsInterface bridge = (WebViewActivity.JsInterface)
        shadowOf(webView).getJavascriptInterface(Base64DecryptKt.decryptBase64(new byte[]{}, 30));
    // Clearing the log first makes index 0 below the first SurveyManager line written by this
    // call.
    ShadowLog.clear();
    bridge.showDescription(Base64DecryptKt.decryptBase64(new byte[]{}, 189));
    assertTrue(ShadowLog.getLogsForTag("SurveyManager").get(0).msg.endsWith("true"));
  }

  @Test
  public void withoutAUrlItToastsAndFinishes() {
    ActivityController<WebViewActivity> controller =
        Robolectric.buildActivity(WebViewActivity.class).setup();
    assertTrue(controller.get().isFinishing());
    assertTrue(ShadowToast.getLatestToast() != null);
  }
}
