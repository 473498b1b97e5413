/*
 * Checks that PageLoadActivity, after only create(), exposes a binding whose adContainer and
 * loadingFrame are the very views findViewById returns. assertSame demands identical instances,
 * not equal ones.
 */
package com.ixvedex.wh;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.dlsj.mfwfyjl.R;

@RunWith(RobolectricTestRunner.class)
public class PageLoadActivityBindingTest {
    @Test
    public void pageLoadScreenGetsTheBindingOfItsLayoutFromTheBuild() {
        PageLoadActivity activity = Robolectric.buildActivity(PageLoadActivity.class).create().get();

        assertSame(activity.findViewById(R.id.ad_container), activity.getBinding().adContainer);
        assertSame(activity.findViewById(R.id.loading_frame), activity.getBinding().loadingFrame);
    }
}
