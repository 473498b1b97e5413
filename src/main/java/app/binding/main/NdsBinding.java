/*
 * Empty final subclass of `BaseViewModel` that adds no members of its own.
 */
package app.binding.main;

import app.viewmodel.BaseViewModel;

public final class NdsBinding extends BaseViewModel {

}
