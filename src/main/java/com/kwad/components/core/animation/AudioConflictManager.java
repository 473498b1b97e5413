package com.kwad.components.core.animation;

import android.content.Context;
import android.media.AudioManager;

import com.kwad.components.offline.api.core.api.OfflineOnAudioConflictListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the device's audio focus for the SDK's players: while another app holds it, the audio is
 * occupied; the listeners hear when it is taken and when it is given back.
 */
public final class AudioConflictManager {
    private static volatile AudioConflictManager instance;

    private final AudioManager audioManager;
    private final List<OfflineOnAudioConflictListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean occupied;
    private final AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            boolean lost = focusChange < 0;
            if (lost == occupied) {
                return;
            }
            occupied = lost;
            for (OfflineOnAudioConflictListener listener : listeners) {
                if (lost) {
                    listener.onAudioBeOccupied();
                } else {
                    listener.onAudioBeReleased();
                }
            }
        }
    };

    private AudioConflictManager(Context context) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public static AudioConflictManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AudioConflictManager.class) {
                if (instance == null) {
                    instance = new AudioConflictManager(context);
                }
            }
        }
        return instance;
    }

    /** Whether the SDK may play sound: no other app holds the audio focus or plays music. */
    public boolean isAudioAvailable() {
        return !occupied && (audioManager == null || !audioManager.isMusicActive());
    }

    /** Listens to the audio focus, which the first listener asks for. */
    public void addListener(OfflineOnAudioConflictListener listener) {
        if (listeners.isEmpty() && audioManager != null) {
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
        }
        listeners.add(listener);
    }

    /** Stops listening; the focus is given up with the last listener. */
    public void removeListener(OfflineOnAudioConflictListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty() && audioManager != null) {
            audioManager.abandonAudioFocus(focusListener);
            occupied = false;
        }
    }
}
