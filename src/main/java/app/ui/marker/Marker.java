/*
 * Empty interface that declares no members.
 */
package app.ui.marker;

public interface Marker {

}
