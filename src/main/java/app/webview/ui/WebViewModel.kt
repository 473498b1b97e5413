/*
 * Supplies WebViewModel instances through a factory and throws IllegalArgumentException with a
 * decoded message for unsupported classes.
 */
package app.webview.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.BaseViewModel
import com.m.codec.NativeStringDecoder

class WebViewModel(): BaseViewModel() {

    class WebViewModelFactory(): ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The check accepts WebViewModel and also any of its supertypes, for example
            // BaseViewModel.
            if (modelClass.isAssignableFrom(WebViewModel::class.java)) {
                return WebViewModel() as T
            }
            throw IllegalArgumentException(NativeStringDecoder.decode(byteArrayOf(), 31))
        }
    }

}
