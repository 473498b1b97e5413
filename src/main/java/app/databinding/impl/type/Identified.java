package app.databinding.impl.type;

public interface Identified {
    /**
     * Retrieves the ID of the current object.
     *
     * @return the ID associated with the object
     */
    Object getId();

    /**
     * Retrieves the name associated with the object.
     *
     * @return the name of the object
     */
    String getName();
}
