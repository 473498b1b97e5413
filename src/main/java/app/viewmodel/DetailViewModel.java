/*
 * A concrete ViewModel on BaseViewModel that adds no state or behaviour.
 */
package app.viewmodel;

public final class DetailViewModel extends BaseViewModel {
}
