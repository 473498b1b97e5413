/*
 * Holds the Application set by attach; reading context before attach throws.
 */
package app.ads.lifecycle.loader

import android.app.Application

object AppContextHolder {
    lateinit var context: Application

    fun attach(app: Application) {
        context = app
    }
}
