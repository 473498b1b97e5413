/*
 * A single-method contract for running setup work given the Application instance.
 */
package app.databinding.impl.util.init;

import android.app.Application;

public interface Initializer {

  void initialize(Application app);
}
