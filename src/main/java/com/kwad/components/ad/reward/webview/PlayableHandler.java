/*
 * Forwards events from the caller context's playable controller to the JS side. The constructor
 * registers this handler as a listener when a controller exists, and each onPlayableEvent is sent
 * unchanged as a bridge event. onDestroy unregisters the handler and drops the controller, so no
 * further events are forwarded.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.components.core.webview.jshandler.PlayableEventHandler;
import com.kwad.components.core.webview.tachikoma.bridge.JsEventHandler;
import com.m.codec.NativeStringDecoder;

public final class PlayableHandler extends JsEventHandler implements PlayableEventHandler.Listener {
    @Nullable
    private PlayableController playable;

    public PlayableHandler(RewardCallerContext rewardCallerContext) {
        this.playable = rewardCallerContext.playableController;
        if (this.playable != null) {
            this.playable.addListener(this);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return NativeStringDecoder.decodeString(new byte[]{}, 177);
    }

    @Override
    public final void onDestroy() {
        // The base cleanup runs first, then the listener is removed. Clearing the field means a
        // second onDestroy does not touch the controller again.
        super.onDestroy();
        if (this.playable != null) {
            this.playable.removeListener(this);
            this.playable = null;
        }
    }

    @Override
    public final void onPlayableEvent(PlayableEventHandler.EventData eventData) {
        sendEvent(eventData);
    }
}
