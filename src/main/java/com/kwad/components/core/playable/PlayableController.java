/*
 * Fans playable events out to many listeners. The controller is itself one PlayableEventHandler
 * listener, and onPlayableEvent forwards each event to every registered listener in the order they
 * were added.
 */
package com.kwad.components.core.playable;

import com.kwad.components.core.webview.jshandler.PlayableEventHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A playable ad's page: the events that it sends through its handler reach each listener. */
public class PlayableController implements PlayableEventHandler.Listener {
    /**
     * Copy-on-write, so a listener may remove itself during dispatch. The loop keeps the snapshot
     * it started with.
     */
    private final List<PlayableEventHandler.Listener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(PlayableEventHandler.Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(PlayableEventHandler.Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onPlayableEvent(PlayableEventHandler.EventData eventData) {
        for (PlayableEventHandler.Listener listener : listeners) {
            listener.onPlayableEvent(eventData);
        }
    }
}
