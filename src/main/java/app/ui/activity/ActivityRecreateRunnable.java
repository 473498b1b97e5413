package app.ui.activity;

import android.app.Activity;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityRecreator;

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
		int i = ActivityCompat.ooO000O_4;
		if(activity.isFinishing())
		{
			return;
		}
		if(!ActivityRecreator.recreate(activity))
		{
			activity.recreate();
		}
	}
}
