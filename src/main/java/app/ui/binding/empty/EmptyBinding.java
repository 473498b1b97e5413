/*
 * A ViewModel subclass with no state or behavior of its own.
 */
package app.ui.binding.empty;

import androidx.lifecycle.ViewModel;

public final class EmptyBinding extends ViewModel {
}
