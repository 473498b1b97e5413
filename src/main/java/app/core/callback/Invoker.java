/*
 * Declares callback shapes that take zero to five typed arguments, a varargs callback for any
 * argument count, and a varargs call on the enclosing type whose generic result type is chosen by
 * the caller.
 */
package app.core.callback;

import androidx.annotation.NonNull;

public interface Invoker {

    public interface Callback0<Result> {
        Result call();
    }

    public interface Callback1<First, Result> {
        Result call(First firstParameter);
    }

    public interface Callback2<First, Second, Result> {
        Result call(First firstParameter, Second secondParameter);
    }

    public interface Callback3<First, Second, Third, Result> {
        Result call(First firstParameter, Second secondParameter, Third thirdParameter);
    }

    public interface Callback4<First, Second, Third, Fourth, Result> {
        Result call(First firstParameter, Second secondParameter, Third thirdParameter, Fourth fourthParameter);
    }

    public interface Callback5<First, Second, Third, Fourth, Fifth, Result> {
        Result call(First firstParameter, Second secondParameter, Third thirdParameter, Fourth fourthParameter, Fifth fifthParameter);
    }

    /**
     * Takes any number of arguments marked non-null, so the implementer, not the compiler, must
     * check their count and types.
     */
    public interface ResultCallback<Result> {
        Result call(@NonNull Object... parameters);
    }

    <T> T call(Object... arguments);
}
