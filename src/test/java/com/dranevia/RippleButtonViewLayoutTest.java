package com.dranevia;

import static org.junit.Assert.assertEquals;

import android.view.View.MeasureSpec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RippleButtonViewLayoutTest {

  @Test
  public void aMeasuredButtonSizesItsTextToTheRipple() {
    RippleButtonView view = new RippleButtonView(RuntimeEnvironment.getApplication());
    view.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(150, MeasureSpec.EXACTLY));

    // the ripple is two thirds of the height high and four fifths of the width wide, at most five heights
    assertEquals(100, view.getButtonView().getLayoutParams().height);
    assertEquals(500, view.getButtonView().getLayoutParams().width);
  }
}
