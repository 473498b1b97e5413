/*
 * A singleton over PrefsStore that reads and writes a fixed set of preference entries: three
 * booleans and one long timestamp. The key strings are resolved once, when the class is
 * initialized. Each accessor fetches PrefsStore.instance on every call, so nothing here caches
 * stored values.
 */
package app.quota.timer;

import app.cache.dao.PrefsStore;
import app.crypto.strings.Base64DecryptKt;
import com.m.codec.NativeStringDecoder;

import app.cache.core.config.keys.AppConfig;

public final class FlagStore {
    public static final FlagStore INSTANCE = new FlagStore();
    private static final String keyFour;
    private static final String keyOne;
    private static final String keyThree;
    private static final String keyTwo;
    private static final String timeKey;

    private FlagStore() {
    }

    static {
        // Runs once at class initialization. Some keys come from AppConfig and the rest are
        // decoded constants. All of them are fixed for the life of the process.
        AppConfig tmp = AppConfig.INSTANCE;
        keyOne = tmp.getKeyOne();
        keyTwo = tmp.getKeyTwo();
        timeKey = Base64DecryptKt.decryptBase64(new byte[]{}, 55);
        keyThree = NativeStringDecoder.decodeString(new byte[]{}, 254);
        keyFour = NativeStringDecoder.decodeString(new byte[]{}, 35);
    }

    public final void setKeyFour(boolean value) {
        PrefsStore instance = PrefsStore.instance;

        instance.putBoolean(keyFour, value);
    }

    public final void setKeyTwo(boolean value) {
        PrefsStore instance = PrefsStore.instance;

        instance.putBoolean(keyTwo, value);
    }

    public final void setTimeKey(long value) {
        PrefsStore instance = PrefsStore.instance;

        instance.putLong(timeKey, value);
    }

    public final boolean getKeyFour() {
        PrefsStore instance = PrefsStore.instance;

        // Defaults to true when nothing is stored, unlike the other boolean getters here, which
        // default to false.
        return instance.getBoolean(keyFour, true);
    }

    public final boolean getKeyTwo() {
        PrefsStore instance = PrefsStore.instance;

        return instance.getBoolean(keyTwo, false);
    }

    public final void setKeyThree(boolean value) {
        PrefsStore instance = PrefsStore.instance;

        instance.putBoolean(keyThree, value);
    }

    public final long getTimeKey() {
        PrefsStore instance = PrefsStore.instance;

        // Returns -1 as a sentinel when no time has been stored yet, so callers can tell that
        // apart from any stored non-negative value.
        return instance.getLong3(timeKey, -1L);
    }

    public final boolean getKeyThree() {
        PrefsStore instance = PrefsStore.instance;

        return instance.getBoolean(keyThree, false);
    }
}
