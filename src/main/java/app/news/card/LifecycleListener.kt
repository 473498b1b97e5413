package app.news.card

import android.content.Context
import app.records.filter.ScreenRequest

/** A listener of a news page's events, registered under the page's id in `FontSettings` and called by `EventDispatcher`. */
interface LifecycleListener {

    val tag: String

    fun onInit(context: Context, request: ScreenRequest)

    fun onStart(context: Context, card: NewsCard)

    fun onAttach(context: Context, request: ScreenRequest)

    fun onResume()

    fun onConfigChanged(changes: Int, flag1: Boolean, flag2: Boolean)

    fun onLevelChanged(level: Int, isScreenOn: Boolean)

    fun onDestroy()

    fun onSave(context: Context, request: ScreenRequest)

    fun onCreate()

    fun onStop(context: Context, card: NewsCard)
}
