/*
 * Resets the native GIF decoding state of the owning drawable and restarts its playback only when
 * the reset reports success.
 */
package app.gif.task;

import pl.droidsonroids.gif.GifInfoHandle;

public class GifResetTask extends DrawableTask
{
	public final GifImageDrawable owner;

	public GifResetTask(GifImageDrawable resources, GifImageDrawable lambdaImpl)
	{
		super(lambdaImpl);
		this.owner = resources;
	}

	@Override public void runTask()
	{
		boolean r;
		GifInfoHandle owner1 = owner.nativeInfoHandle;
		// Locking on the info handle keeps the reset from overlapping other code that synchronizes
		// on it.
		synchronized(owner1)
		{
			r = GifInfoHandle.reset(owner1.gifInfoPtr);
		}
		if(r)
		{
			owner.start();
		}
	}
}
