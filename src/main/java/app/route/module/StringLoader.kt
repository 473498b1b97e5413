package app.route.module

import android.content.Context
import app.packageinfo.MetaDataCache
import app.startup.monitor.AppHolder
import java.util.concurrent.Callable

open class StringLoader(
    private val context: Context = AppHolder.currentContext(),
    private val key: String,
    private val defaultValue: String = ""
) : Callable<String> {
    override fun call(): String {
        return MetaDataCache.readMetaData(context, key, defaultValue) ?: defaultValue
    }
}
