package app.permissions.check;

/**
 * Marker interface without members.
 */
public interface BinderMarker {
}
