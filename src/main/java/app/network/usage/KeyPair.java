/*
 * Holds a fixed int slot together with a changeable long timestamp. equals, hashCode and toString
 * are all built from both fields. copy$default makes a copy where each bit set in the mask keeps
 * that field from the source.
 */
package app.network.usage;

import com.m.codec.StringDecoder;

import app.util.text.builder.BuilderUtils;

public final class KeyPair {
    private final int slot;
    /**
     * hashCode and equals read this field, so changing it while the object is a key in a
     * hash-based collection moves it to another bucket.
     */
    private long timestamp;

    public KeyPair(int slot, long timestamp) {
        this.slot = slot;
        this.timestamp = timestamp;
    }

    public final int getSlot() {
        return this.slot;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final int readSlot() {
        return this.slot;
    }

    public final long readTimestamp() {
        return this.timestamp;
    }

    public final KeyPair copy(int slot, long timestamp) {
        return new KeyPair(slot, timestamp);
    }

    /**
     * Bit 1 keeps the source slot and bit 2 keeps the source timestamp; for example, mask 1 with
     * timestamp 50 gives the original slot with timestamp 50. obj is not read.
     */
    public static KeyPair copy$default(KeyPair keyPair, int slot, long timestamp, int mask, Object obj) {
        if ((mask & 1) != 0) {
            slot = keyPair.slot;
        }
        if ((mask & 2) != 0) {
            timestamp = keyPair.timestamp;
        }
        return keyPair.copy(slot, timestamp);
    }

    @Override
    public String toString() {
        String decodeString = StringDecoder.decodeString(new byte[]{}, 84);
        // The result is a decoded prefix, the slot, a decoded separator, the timestamp and a
        // closing ')'.
        return BuilderUtils.appendAndBuild(new StringBuilder().append(decodeString).append(this.slot).append(StringDecoder.decodeString(new byte[]{}, 94)), this.timestamp, ')');
    }

    @Override
    public int hashCode() {
        int hashCode = this.slot;
        // For example, slot 2 and timestamp 5 give 2 * 31 + 5 = 67.
        return (hashCode * 31) + Long.hashCode(this.timestamp);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyPair)) {
            return false;
        }
        KeyPair keyPair = (KeyPair) obj;
        if (this.slot != keyPair.slot) {
            return false;
        }
        return this.timestamp == keyPair.timestamp;
    }
}
