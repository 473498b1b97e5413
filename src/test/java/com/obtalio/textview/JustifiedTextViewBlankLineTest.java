/*
 * Checks JustifiedTextView with an empty line between two lines of text: after measuring and
 * laying out at 1000 pixels wide, drawing through a Canvas that records each drawText x must give
 * more than nine positions, every one finite and below the width.
 */
package com.obtalio.textview;

import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JustifiedTextViewBlankLineTest {

    @Test
    public void aBlankLineBeforeTheLastLineLeavesTheLastLineAtRealPositions() {
        JustifiedTextView view = new JustifiedTextView(RuntimeEnvironment.getApplication());
        view.setText("first\n\nlast line");
        // An exact width of 1000 and an unspecified height let the view choose its height, which
        // layout then uses.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 1000, view.getMeasuredHeight());

        List<Float> xs = new ArrayList<>();
        // Only the four-argument String drawText is recorded; other drawText overloads keep
        // Canvas's own behaviour.
        view.onDraw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                xs.add(x);
            }
        });

        assertTrue(xs.size() > 9);
        for (float x : xs) {
            // Float.isFinite rejects both NaN and infinity, and the message names the offending x.
            assertTrue("x = " + x, Float.isFinite(x) && x < 1000);
        }
    }
}
