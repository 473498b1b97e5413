/*
 * Holds two values as a pair of final public fields, set once by the constructor.
 */
package com.bytedance.pangle.util;

/** Two values. */
public final class Pair<F, S> {
    public final F first;
    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
