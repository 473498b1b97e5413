/*
 * Checks that an AdHostActivity that has already been destroyed is not finished when AdManager
 * later reports that its ad has ended. The activity starts with a JSON request carrying id 7 and
 * is driven through to destroy. An AdRequest with the same id is then marked finished and passed
 * to changeStatus.
 */
package com.ads;

import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.m.codec.NativeStringDecoder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;

import ad.manager.core.AdManager;
import ad.manager.core.AdRequest;

@RunWith(RobolectricTestRunner.class)
public class AdHostActivityCallbackTest {

    @Test
    public void aDestroyedHostIsNotFinishedByItsAdsLaterEnd() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdHostActivity.class)
                .putExtra(NativeStringDecoder.decodeString(new byte[]{}, 192), new JSONObject().put(AdRequest.KEY_ID, "7").toString());
        ActivityController<AdHostActivity> controller = Robolectric.buildActivity(AdHostActivity.class, intent).setup();
        AdHostActivity activity = controller.get();
        // Taking the activity through pause, stop and destroy before the status change is what
        // makes the later callback reach a host that no longer exists.
        controller.pause().stop().destroy();

        HashMap<String, String> params = new HashMap<>();
        params.put(AdRequest.KEY_ID, "7");
        // The new request matches the hosted one only by its id, 7, which is the same value placed
        // in the intent's JSON.
        AdRequest request = new AdRequest(params);
        request.setState(AdRequest.STATUS_FINISHED);
        AdManager.getInstance().changeStatus(request);

        // isFinishing staying false shows that the callback did not call finish on the destroyed
        // activity.
        assertFalse(activity.isFinishing());
    }
}
