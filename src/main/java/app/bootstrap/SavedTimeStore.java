/*
 * Keeps a saved time in milliseconds in the shared prefs store, reading it with a default of zero
 * and writing it under a key from a separate decoder call. It counts as enabled once
 * AppInitializer reports it has started.
 */
package app.bootstrap;

import com.m.codec.NativeStringDecoder;

import app.data.local.cache.dao.prefs.PrefsStore;
import app.crypto.strings.StringDecoder;

public final class SavedTimeStore {
    public static final SavedTimeStore INSTANCE = new SavedTimeStore();

    private SavedTimeStore() {
    }

    public long getSavedTime() {
        // With nothing stored under the key, the result is 0.
        return PrefsStore.INSTANCE.getLong(NativeStringDecoder.decodeString(new byte[]{}, 153), 0L);
    }

    public void saveTime(long timeMillis) {
        PrefsStore.INSTANCE.putLong(StringDecoder.decode(new byte[]{}, 93), timeMillis);
    }

    public boolean isEnabled() {
        // Depends on AppInitializer's own state, not on whether any time has been saved.
        return AppInitializer.INSTANCE.isStarted();
    }
}
