/*
 * Builds a new mutable list of two icon-and-label entries on every call, reading the labels from
 * the application that AppHolder returns.
 */
package app.ui.dialog2

import app.startup.monitor.AppHolder
import com.dlsj.mfwfyjl.R

object MenuItemFactory {
    fun buildItems(): MutableList<IconItem> {
        val application = AppHolder.getApp()
        return mutableListOf(
            IconItem(R.drawable.l5s, application.getString(R.string.s3m)),
            IconItem(R.drawable.xaf, application.getString(R.string.n59))
        )
    }
}
