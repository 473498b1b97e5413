package app.router

import com.alibaba.android.arouter.launcher.ARouter

/** The app's page router: ARouter. */
typealias Router = ARouter
