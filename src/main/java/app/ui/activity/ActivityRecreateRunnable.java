/*
 * Recreates the stored activity through ActivityCompat, unless the activity is already finishing,
 * in which case it does nothing.
 */
package app.ui.activity;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class ActivityRecreateRunnable implements Runnable
{
	public final Activity activity;

	public ActivityRecreateRunnable(Activity activity)
	{
		this.activity = activity;
	}

	@Override public final void run()
	{
		Activity activity = this.activity;
		if(activity.isFinishing())
		{
			return;
		}
		ActivityCompat.recreate(activity);
	}
}
