package app.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * 基础 ViewModel
 */
public abstract class BaseViewModel extends ViewModel {
}
