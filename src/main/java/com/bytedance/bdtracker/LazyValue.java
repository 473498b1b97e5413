package com.bytedance.bdtracker;

/** A value made once, on the first {@link #get}, from the arguments of that call. */
public abstract class LazyValue<T> {

    private volatile boolean made;
    private T value;

    public T compute(Object... args) {
        return null;
    }

    public T create(Object... args) {
        return compute(args);
    }

    public T get(Object... args) {
        if (!made) {
            synchronized (this) {
                if (!made) {
                    value = create(args);
                    made = true;
                }
            }
        }
        return value;
    }
}
