/*
 * A sealed class whose private constructor blocks direct instantiation.
 */
package app.state.markers

sealed class Uninstantiable private constructor()
