/*
 * Marker interface with no methods, so implementations need no behaviour.
 */
package app.mapper.api;

public interface MapperProvider {}
