/*
 * Checks that ContentActivity, after onCreate, exposes a binding whose topFrame, bottomFrame and
 * progressBar are the very views found by id in its layout.
 */
package com.obrotix;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.dlsj.mfwfyjl.R;

@RunWith(RobolectricTestRunner.class)
public class ContentActivityBindingTest {
    @Test
    public void contentPageGetsTheBindingOfItsLayoutFromTheBuild() {
        // create() runs onCreate, which must set both the content view and the binding before
        // getBinding is read.
        ContentActivity activity = Robolectric.buildActivity(ContentActivity.class).create().get();

        // assertSame checks identity, so a binding inflated separately from the content view would
        // fail.
        assertSame(activity.findViewById(R.id.top_frame), activity.getBinding().topFrame);
        assertSame(activity.findViewById(R.id.bottom_frame), activity.getBinding().bottomFrame);
        assertSame(activity.findViewById(R.id.progress_bar), activity.getBinding().progressBar);
    }
}
