/*
 * Shared interpolator that maps each input through ConstraintLayout's linear easing curve, looked
 * up by name on every call.
 */
package app.ui.animation;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

public final class LinearInterpolator implements Interpolator
{
	public static final LinearInterpolator INSTANCE = new LinearInterpolator();

	@Override public final float getInterpolation(float input)
	{
		return (float)Easing.getInterpolator("linear").get(input);
	}
}
