/*
 * Tests how UpdateDialog handles an update server answer held in a string map. answer builds a
 * complete map, and each test may remove one key. answerAndConfirm shows the dialog and presses
 * its confirm button. An optional update ("2") closes the dialog and enqueues a DownloadWorker. A
 * forced update ("1") keeps the dialog, locks the button and hides a view until the download
 * fails. A map without an update type shows no dialog, while one without the first key still does.
 * WorkManager is queried by the worker's class name tag to count and wait for downloads.
 */
package app.ui.dialog.prompt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.dlsj.mfwfyjl.R;
import com.m.codec.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;

import app.crypto.strings.Base64DecryptKt;
import app.download.worker.DownloadWorker;
import app.common.codec.ByteStringDecoder;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogUpdateAnswerTest {

    /** The update server's answer, under the keys that the dialog and its update info read. */
    private static HashMap<String, String> answer(String updateType, String file) {
        HashMap<String, String> map = new HashMap<>();
        // Keys come from the decoders, while the values are fixed test data. Only the URL, file
        // name and update type vary between calls.
        map.put(ByteStringDecoder.decode(new byte[]{}, 36), "web");
        // The URL points at port 1 on the local host, where nothing listens, so the download fails
        // quickly without leaving the machine.
        map.put(Base64DecryptKt.decryptBase64(new byte[0], 153), "http://127.0.0.1:1/" + file);
        map.put(StringDecoder.decodeString(new byte[0], 113), file);
        map.put(Base64DecryptKt.decryptBase64(new byte[0], 155), "notes");
        // The update type chooses the branch: the tests pass "2" for the optional case and "1" for
        // the forced one.
        map.put(Base64DecryptKt.decryptBase64(new byte[0], 14), updateType);
        map.put(Base64DecryptKt.decryptBase64(new byte[0], 20), "9.0");
        map.put(Base64DecryptKt.decryptBase64(new byte[0], 121), "900");
        map.put(Base64DecryptKt.decryptBase64(new byte[0], 150), "900");
        map.put(Base64DecryptKt.decryptBase64(new byte[0], 214), "1");
        return map;
    }

    private static Dialog answerAndConfirm(Activity activity, String updateType, String file) throws Exception {
        UpdateDialog.getSharedInstance().handleUpdateResponse(answer(updateType, file), activity, true);
        // Advancing the main looper by one second runs the posts that show the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the update answer shows the dialog", dialog);
        assertTrue(dialog.isShowing());
        // c_r is the button pressed to confirm the update. The caller inspects the returned dialog
        // after the click.
        dialog.findViewById(R.id.c_r).performClick();
        return dialog;
    }

    @Test
    public void confirmingTheUpdateEnqueuesItsDownloadAndOnlyTheOptionalUpdateClosesTheDialog() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        WorkManager workManager = WorkManager.getInstance(activity);
        // The baseline lets the later counts measure only the work this test enqueues.
        int before = workManager.getWorkInfosByTag(DownloadWorker.class.getName()).get().size();

        Dialog optional = answerAndConfirm(activity, "2", "optional.apk");
        assertFalse("the optional update downloads in the background", optional.isShowing());
        // One more tagged work item means the optional confirmation enqueued exactly one download.
        assertEquals(before + 1, workManager.getWorkInfosByTag(DownloadWorker.class.getName()).get().size());

        Dialog forced = answerAndConfirm(activity, "1", "forced.apk");
        assertTrue("the forced update keeps its dialog while it downloads", forced.isShowing());
        // While the forced download runs, the confirm button is not clickable and uo2 is gone.
        assertFalse(forced.findViewById(R.id.c_r).isClickable());
        assertEquals(View.GONE, forced.findViewById(R.id.uo2).getVisibility());
        assertEquals(before + 2, workManager.getWorkInfosByTag(DownloadWorker.class.getName()).get().size());

        // nothing listens on the answer's address: the failed download gives the forced dialog's button back
        for (int i = 0; i < 200 && !forced.findViewById(R.id.c_r).isClickable(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(forced.findViewById(R.id.c_r).isClickable());
        // Waits for every tagged download to finish, then idles once more, so no worker is still
        // running or posting when the activity closes.
        for (int i = 0; i < 200 && !allFinished(workManager); i++) {
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        controller.close();
    }

    @Test
    public void anAnswerWithoutAChannelStillShowsTheUpdate() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<String, String> map = answer("2", "nochannel.apk");
        // Dropping the first key checks that the dialog does not require it.
        map.remove(ByteStringDecoder.decode(new byte[]{}, 36));

        UpdateDialog.getSharedInstance().handleUpdateResponse(map, activity, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void anAnswerWithoutAnUpdateTypeShowsNoPrompt() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<String, String> map = answer("2", "notype.apk");
        // Without the update type the handler shows nothing, so getLatestDialog stays null.
        map.remove(Base64DecryptKt.decryptBase64(new byte[0], 14));

        UpdateDialog.getSharedInstance().handleUpdateResponse(map, activity, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Returns true only when every work item under the DownloadWorker tag is in a finished state.
     * An empty list also returns true.
     */
    private static boolean allFinished(WorkManager workManager) throws Exception {
        for (WorkInfo info : workManager.getWorkInfosByTag(DownloadWorker.class.getName()).get()) {
            if (!info.getState().isFinished()) {
                return false;
            }
        }
        return true;
    }
}
