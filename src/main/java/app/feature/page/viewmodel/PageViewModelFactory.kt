/*
 * Builds PageViewModel around the shared fetcher instance from PageRepository.
 */
package app.feature.page.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.crypto.strings.decryptBase64
import app.data.loader.ResourceFetcher as PageRepository

/**
 * PageViewModel factory — create ViewModel instances
 */
class PageViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts PageViewModel or any supertype of it, such as ViewModel; any other class makes
        // require throw IllegalArgumentException.
        require(modelClass.isAssignableFrom(PageViewModel::class.java)) {
            decryptBase64(byteArrayOf(), 102)
        }

        val repository = PageRepository.fetcherInstance
        return PageViewModel(repository) as T
    }
}
