package app.drawable.config.model

import android.app.Application

/** The application that the drawable builder uses, found once and kept. */
object AppContextHolder {
    var application: Application? = null
}
