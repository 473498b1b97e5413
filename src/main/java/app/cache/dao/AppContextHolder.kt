package app.cache.dao

import android.content.Context
import app.crypto.cipher.AppContext
import com.google.gson.Gson

/** The app's context, and the component (its Gson) that this package's stores use. */
object AppContextHolder {
    private val gson by lazy { Gson() }

    fun appContext(): Context = AppContext.context

    fun appComponent(): AppContextHolder = this

    fun gson(): Gson = gson
}
