package app.deeplink.handler;

import static app.crypto.strings.Base64DecryptKt.decryptBase64;
import static com.m.codec.NativeStringDecoder.decodeString;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.loader.LoaderFacade;
import app.util.Logger2;
import app.util.StringUtils;
import app.util.ThreadUtils;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SessionManager {

    public static final Map<String, FragmentResult> activeSessions = new ConcurrentHashMap<>();
    public final RouteListener listener;
    public final BackgroundTasks store;
    public final Map<String, LoadRequest> peers;
    public final Map<String, String> results;
    @NonNull
    public LoadRequest primarySession;

    static {
        // Decoded values are not kept
        decryptBase64(new byte[]{}, 145);
        decryptBase64(new byte[]{}, 219);
        decodeString(new byte[]{}, 188);
        decryptBase64(new byte[]{}, 136);
        decryptBase64(new byte[]{}, 246);
        decodeString(new byte[]{}, 162);
        decodeString(new byte[]{}, 200);
        decodeString(new byte[]{}, 181);
    }

    public SessionManager(@NonNull final LoadRequest primarySession,
                   @NonNull final Collection<LoadRequest> peers,
                   @NonNull final FragmentResult complete,
                   final RouteListener listener) {
        this.peers = new ConcurrentHashMap<>();
        this.results = new ConcurrentHashMap<>();
        activeSessions.put(primarySession.requestId, complete);
        store = (BackgroundTasks)
                LoaderFacade.create(BackgroundTasks.class).get();
        this.primarySession = primarySession;
        this.listener = listener;
        for (LoadRequest session : peers) {
            activeSessions.put(session.requestId, complete);
            this.peers.put(session.requestId, session);
        }
        if (primarySession.lifecycle != null) {
            ThreadUtils.runOnUiThread(new ObserverAttachTask(this, primarySession));
        }
    }

    public static synchronized void onSessionClosed(@NonNull final FragmentResult result) {
        Logger2.defaultLogger.debug(decryptBase64(new byte[]{},48),
                result.manager.primarySession.requestId,
                result.manager.primarySession.uri, result.manager.results.toString());
        activeSessions.remove(result.manager.primarySession.requestId);
        RouteListener callback = result.manager.listener;
        if (callback != null) {
            callback.onResult(result);
        }
        final Lifecycle lifecycle = result.manager.primarySession.lifecycle;
        if (lifecycle != null) {
            ThreadUtils.runOnUiThread(new RemoveObserverRunnable(result));
        }
        Logger2.defaultLogger.debug(decodeString(new byte[]{}, 141));
    }

    public static synchronized void handleSessionChange(final LoadRequest loadRequest, final String status) {
        if (loadRequest == null) return;
        final String requestId = loadRequest.requestId;
        final FragmentResult result;
        if (StringUtils.isEmpty(requestId)) {
            result = null;
        } else {
            result = activeSessions.get(requestId);
        }
        if (result == null) return;
        if (result.manager.primarySession.requestId.equals(requestId)) {
            if (result.manager.peers.size() > 1) {
                Logger2.defaultLogger.warn(decodeString(new byte[]{}, 235), requestId);
            }
            for (final String id : result.manager.peers.keySet()) {
                if(result.manager.results.containsKey(id)) continue;
                SessionManager.putValue(id, status);
            }
        } else {
            putValue(requestId, status);
        }
        final boolean condition = result.manager.results.size() == result.manager.peers.size();
        if (condition) {
            onSessionClosed(result);
        }
    }

    public static synchronized void putValue(String key, String value) {
        FragmentResult result = activeSessions.get(key);
        if (result != null) {
            if(decryptBase64(new byte[]{},48).equals(value)) {
                Logger2.defaultLogger.warn(decryptBase64(new byte[]{},134), key);
            }
            result.manager.results.put(key, value);
            result.manager.setStatus(result.manager.peers.get(key), value);
            activeSessions.remove(key);
            Logger2.defaultLogger.debug(decodeString(new byte[]{}, 123),
                    key, value);
        }
    }

    public final synchronized void setStatus(final LoadRequest loadRequest, final String status) {
        if(store == null || loadRequest == null) return;
        final int first;
        if (decryptBase64(new byte[]{88, 106, 70, 72, 70, 88, 115, 113, 84, 89, 106, 77, 10},54)
                .equals(status)) {
            first = 1;
        } else {
            if (decryptBase64(new byte[]{},126).equals(status) ||
                    decodeString(new byte[]{},53).equals(status)) {
                first = 2;
            } else {
                first = 0;
            }
        }
        store.update(loadRequest, first);
    }

    public final LifecycleObserver lifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY &&
                    activeSessions.containsKey(primarySession.requestId)) {
                Logger2.defaultLogger.warn(decryptBase64(new byte[]{},198),
                        primarySession.requestId);
                String state = decodeString(new byte[]{},80);
                handleSessionChange(primarySession, state);
            }
        }
    };

}
