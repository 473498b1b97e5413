/*
 * Declares an empty class with no fields or methods.
 */
package ads.splash;

public class PlaceholderHolder {}
