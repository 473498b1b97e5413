/*
 * Supplies the Application and its resource strings through a listener set once; reading any of
 * them before initAdOpenListener throws.
 */
package app.startup.monitor

import android.app.Application
import app.glide.di.AdOpenListener

object ApplicationHolder {

    lateinit var adOpenListener: AdOpenListener
        private set

    val application: Application get() = adOpenListener.application()

    fun getText(resId: Int): CharSequence = application.getText(resId)

    fun getString(resId: Int): String = application.getString(resId)

    fun initAdOpenListener(listener: AdOpenListener) {
        // Double-checked: only the first listener sticks, and later ones are ignored.
        if (!::adOpenListener.isInitialized) {
            synchronized(this) {
                if (!::adOpenListener.isInitialized) {
                    adOpenListener = listener
                }
            }
        }
    }
}
