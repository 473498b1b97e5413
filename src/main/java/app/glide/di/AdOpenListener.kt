package app.glide.di

import android.app.Application

/** The start-up component: it hands out the Application. */
interface AdOpenListener {
    fun application(): Application
}
