package app.common.callback;

/**
 * A callback that accepts two arguments.
 *
 * @param <T> The type of the first argument.
 * @param <O> The type of the second argument.
 */
@FunctionalInterface
public interface BiCallback<T, O> {
    /**
     * Applies this function to the given arguments.
     *
     * @param t the first function argument
     * @param o the second function argument
     */
    void accept(T t, O o);
}
