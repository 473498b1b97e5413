/*
 * Tells each controller callback it is run with that the stored media controller has disconnected,
 * passing that controller to the callback.
 */
package app.media.controller;

import androidx.media2.session.MediaController;

import java.util.Objects;

public final class ControllerDisconnectRunnable implements MediaController.ControllerCallbackRunnable
{
	public final MediaController controller;

	public ControllerDisconnectRunnable(MediaController mediaController)
	{
		this.controller = mediaController;
	}

	@Override public final void run(MediaController.ControllerCallback callback)
	{
		MediaController mediaController = this.controller;
		// Throws NullPointerException before any callback is notified if no controller was stored.
		Objects.requireNonNull(mediaController);
		callback.onDisconnected(mediaController);
	}
}
