package com.kwad.components.ad.widget.tailframe.appbar;

import android.animation.AnimatorListenerAdapter;

/** An animator listener for the end of an animation: override {@code onAnimationEnd}. */
public class AnimatorEndAdapter extends AnimatorListenerAdapter {
}
