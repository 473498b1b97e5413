package com.ads

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.base.common.state.TrackedActivity
import app.fragment.factory.FragmentFactory
import app.session.AdOpenListener

/**
 * The main screen: shows the fragment of the home tabs ([FragmentFactory.createFragment]).
 * The page fields are filled by NavRouter.RouteRequest.copyToTarget.
 */
class HomeActivity : AppCompatActivity(), TrackedActivity, AdOpenListener {
    var pageName: String = ""
    var pageTitle: String = ""
    var pageSubtitle: String = ""
    var pageTag: String = ""
    var ready: Boolean = false

    override fun isReady(): Boolean = ready

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, FragmentFactory.INSTANCE.createFragment())
                .commit()
        }
    }
}
