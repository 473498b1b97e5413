/*
 * Answers the page's playableEvent calls: handleJsCall parses the call's JSON text into an
 * EventData and passes it to the listener given at construction. After onDestroy drops that
 * listener, later calls are still parsed but reach no one.
 */
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;

import org.json.JSONException;
import org.json.JSONObject;

/** The playable page's events: each one that the page sends reaches the listener. */
public final class PlayableEventHandler implements WebViewHandler {
    private Listener listener;

    public PlayableEventHandler(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void handleJsCall(String data, @NonNull WebViewCallback callback) {
        // Text that is not a JSON object throws JSONException, which is logged and not rethrown.
        // In neither case is the callback called.
        try {
            EventData eventData = new EventData();
            eventData.parseJson(new JSONObject(data));
            if (listener != null) {
                listener.onPlayableEvent(eventData);
            }
        } catch (JSONException e) {
            Log2.printStackTraceOnly(e);
        }
    }

    @NonNull
    @Override
    public String getKey() {
        return "playableEvent";
    }

    @Override
    public void onDestroy() {
        // Releases the listener so the handler no longer holds it. The null check in handleJsCall
        // covers calls that arrive after this.
        listener = null;
    }

    public interface Listener {
        void onPlayableEvent(EventData eventData);
    }

    /** An event of the playable page: its name and what it carries. */
    @KsJson
    public static class EventData extends BaseJsonModel {
        public String event;
        public String data;
    }
}
