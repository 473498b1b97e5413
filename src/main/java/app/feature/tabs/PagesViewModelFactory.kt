/*
 * Gives the view model provider a PagesViewModel built on the shared repository instance when it
 * asks for that class or a supertype of it. Any other request throws IllegalArgumentException.
 */
package app.feature.tabs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.loader.ConfigRepository as AdRepository
import com.m.codec.NativeStringDecoder

class PagesViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PagesViewModel::class.java)) {
            return PagesViewModel(AdRepository.instance) as T
        }
        throw IllegalArgumentException(NativeStringDecoder.decode(byteArrayOf(), 129))
    }
}
