/*
 * Reports a playlist change to a player callback, naming the player held in the stored task's
 * this$0 field and passing null for both the playlist and its metadata.
 */
package app.media.player;

import androidx.media2.common.SessionPlayer;
import androidx.media2.player.MediaPlayer;
import androidx.media2.player.MediaPlayer$8;

public final class PlaylistChangedNotifier implements MediaPlayer.SessionPlayerCallbackNotifier
{
	public final MediaPlayer$8 task;

	public PlaylistChangedNotifier(MediaPlayer$8 playerTask)
	{
		this.task = playerTask;
	}

	@Override public final void callCallback(SessionPlayer.PlayerCallback callback)
	{
		callback.onPlaylistChanged(this.task.this$0, null, null);
	}
}
