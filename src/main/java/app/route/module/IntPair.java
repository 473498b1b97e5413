/*
 * Immutable value pair of two ints with value equality, field-wise copying, positional accessors
 * and a text form; instances never change after construction, so they can be shared or used as map
 * keys.
 */
package app.route.module;

import app.crypto.strings.Base64DecryptKt;
import app.crypto.text.util.BuilderUtils;

public final class IntPair {
    private final int first;
    private final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Bit 0 of mask keeps this$0.first and bit 1 keeps this$0.second, ignoring the passed values;
     * marker is unused. Example: mask 2 with first 7 on (1, 4) gives (7, 4).
     */
    public static IntPair copy$default(IntPair this$0, int first, int second, int mask, Object marker) {
        first = (mask & 1) != 0 ? this$0.first : first;
        second = (mask & 2) != 0 ? this$0.second : second;
        return this$0.copy(first, second);
    }

    public final int component2() {
        return this.second;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof IntPair)) {
            return false;
        }
        IntPair intPair = (IntPair) object;
        if (this.first != intPair.first) {
            return false;
        }
        return this.second == intPair.second;
    }

    @Override
    public int hashCode() {
        // Equal pairs hash equally; for example (2, 3) hashes to 2*31+3 = 65, and int overflow
        // simply wraps.
        return (this.first * 31) + this.second;
    }

    public final int getSecond() {
        return this.second;
    }

    public final int getFirst() {
        return this.first;
    }

    public final IntPair copy(int first, int second) {
        return new IntPair(first, second);
    }

    public final int component1() {
        return this.first;
    }

    @Override
    public String toString() {
        return BuilderUtils.appendAndBuild(new StringBuilder().append(Base64DecryptKt.decryptBase64(new byte[]{}, 220)).append(this.first).append(Base64DecryptKt.decryptBase64(new byte[]{}, 123)), this.second, ')');
    }
}
