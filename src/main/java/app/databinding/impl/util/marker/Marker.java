/*
 * An interface without methods, usable purely as a type tag on implementing classes.
 */
package app.databinding.impl.util.marker;

public interface Marker {
}
