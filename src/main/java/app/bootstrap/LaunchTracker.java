/*
 * Keeps a launch count and a launch time in the shared prefs store, under two keys read from the
 * app config. recordLaunch reads the stored pair through currentRecord, writes back the count plus
 * one, and may then overwrite the time with the current clock. LaunchRecord is an immutable pair
 * of count and timestamp, with small checks on how many launches there were and how old the
 * timestamp is.
 */
package app.bootstrap;

import app.data.local.cache.dao.prefs.PrefsStore;

import app.crypto.strings.StringDecoder;
import app.util.strings.builder.TextBuilder;
import app.data.local.config.keys.AppConfig;

public final class LaunchTracker {
    public static final LaunchTracker INSTANCE = new LaunchTracker();
    private static final String launchCountKey;
    private static final String launchTimeKey;

    private LaunchTracker() {
    }

    static {
        // The keys are read once, when the class loads, so both methods always use the same pair
        // of keys for the life of the process.
        AppConfig appConfig = AppConfig.INSTANCE;
        launchCountKey = appConfig.getCountKey();
        launchTimeKey = appConfig.getTimeKey();
    }

    public final void recordLaunch() {
        // The count is taken from storage rather than kept in memory, so each call adds one to
        // whatever was last saved; with nothing saved the default 0 becomes 1.
        LaunchRecord launchRecord = currentRecord();
        PrefsStore prefsStore = PrefsStore.INSTANCE;
        prefsStore.putInt(launchCountKey, launchRecord.getCount() + 1);
        // The stored time is only refreshed while it is unset or less than three seconds old.
        if (!launchRecord.isRecent()) {
            return;
        }
        prefsStore.putLong(launchTimeKey, System.currentTimeMillis());
    }

    public final LaunchRecord currentRecord() {
        PrefsStore prefsStore = PrefsStore.INSTANCE;
        // Missing entries fall back to a count of 0 and a timestamp of 0, which isEmpty and
        // isRecent both treat as unset.
        return new LaunchRecord(prefsStore.getInt(launchCountKey, 0), prefsStore.getLong(launchTimeKey, 0L));
    }

    public static final class LaunchRecord {
        private final int count;
        private final long timestamp;

        public LaunchRecord(int count, long timestamp) {
            this.count = count;
            this.timestamp = timestamp;
        }

        /**
         * Bit 1 of the mask keeps this record's count and bit 2 keeps its timestamp, so mask 1 on
         * a record (4, 500) with arguments (9, 700) gives (4, 700).
         */
        public static LaunchRecord copy$default(LaunchRecord record, int count, long timestamp, int mask, Object marker) {
            return record.copy((mask & 1) != 0 ? record.count : count, (mask & 2) != 0 ? record.timestamp : timestamp);
        }

        public final int getCount() {
            return this.count;
        }

        public final long getTimestamp() {
            return this.timestamp;
        }

        public final int component1() {
            return this.count;
        }

        public final long component2() {
            return this.timestamp;
        }

        public final LaunchRecord copy(int count, long timestamp) {
            return new LaunchRecord(count, timestamp);
        }

        public final boolean isMultiple() {
            // Multiple means at least two launches have been counted.
            return this.count > 1;
        }

        public final boolean isEmpty() {
            // A count of zero or below means nothing has been recorded.
            return this.count <= 0;
        }

        public final boolean isRecent() {
            // A timestamp under 3000 counts as unset, which covers the default 0; Math.abs also
            // accepts times slightly ahead of the clock, so a stored 10000 read at 12000 or at
            // 8000 is recent.
            return this.timestamp < 3000L || Math.abs(System.currentTimeMillis() - this.timestamp) < 3000L;
        }

        public int hashCode() {
            // Uses the same two fields as equals, so equal records always hash alike.
            return (this.count * 31) + Long.hashCode(this.timestamp);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof LaunchRecord) {
                LaunchRecord launchRecord = (LaunchRecord) obj;
                return this.count == launchRecord.count && this.timestamp == launchRecord.timestamp;
            }
            return false;
        }

        @Override
        public String toString() {
            return TextBuilder.build(new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{}, 142))
                    .append(this.count)
                    .append(StringDecoder.decode(new byte[]{}, 38)), this.timestamp, ')');
        }
    }
}
