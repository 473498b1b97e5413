package app.ui.dialog2

import app.base.framework.core.startup.monitor.Ad
import com.dlsj.mfwfyjl.R

object MenuItemFactory {
    fun buildItems(): MutableList<IconItem> {
        val application = Ad.getApp()
        return mutableListOf(
            IconItem(R.drawable.l5s, application.getString(R.string.s3m)),
            IconItem(R.drawable.xaf, application.getString(R.string.n59))
        )
    }
}
