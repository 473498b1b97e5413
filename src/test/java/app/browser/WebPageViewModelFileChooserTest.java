/*
 * Wires a WebView through WebPageViewModel.configureWebView, then opens the file chooser through
 * the WebChromeClient that was installed. It checks that an OK result carrying no data intent
 * reaches the page's callback exactly once, as null.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.dlsj.mfwfyjl.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebPageViewModelFileChooserTest {

    @Test
    public void anOkResultWithoutAFileGivesThePageNull() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        WebView webView = new WebView(activity);
        WebPageViewModel model = new WebPageViewModel();
        model.configureWebView(webView, null, null, false);
        List<Uri[]> received = new ArrayList<>();
        // received::add acts as the ValueCallback. Each delivery appends one entry, so the list's
        // size counts deliveries.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, received::add, null);
        // The chooser is expected to start an activity for result. Its request code is read back
        // so that the result below matches that request.
        int requestCode = shadowOf(activity).getNextStartedActivityForResult().requestCode;

        // A null Intent with RESULT_OK carries no URI. The assertions require exactly one delivery
        // and require its value to be null, not an empty array.
        model.onActivityResult(requestCode, Activity.RESULT_OK, null);
        assertEquals(1, received.size());
        assertNull(received.get(0));
        controller.close();
    }
}
