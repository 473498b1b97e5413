package app.databinding.impl.type;

public interface Typed {
    /**
     * Returns the type identifier for the current instance.
     *
     * @return the type identifier as an integer
     */
    int getType();
}
