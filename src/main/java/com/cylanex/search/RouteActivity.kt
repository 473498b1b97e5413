/*
 * Opens a route from the incoming intent's URI path and query, then closes the activity. An empty
 * path is logged and the activity finishes. Otherwise a stats event is reported and the path is
 * split. A path with at least three segments is matched by its second segment against the
 * RouteType keys and opened through ARouter. Shorter paths are handed to PageRouter, whose
 * callback opens the resolved route.
 */
package com.cylanex.search

import app.startup.monitor.BaseActivity
import app.navigation.fragment.ArouterContext as RouteContext
import app.cache.memory.ExpiringCache
import app.core.base.framework.util.log.Logger2
import app.nav.router.PageRouter
import app.feature.search.nav.router.RouteType
import app.bootstrap.StatsReporter
import com.alibaba.android.arouter.launcher.ARouter as Router
import app.crypto.strings.decryptBase64
import com.m.codec.NativeStringDecoder

class RouteActivity : BaseActivity() {

    companion object {
        // A new logger is obtained on every access
        private val router get() = Logger2.companion(decryptBase64(byteArrayOf(), 1))
    }

    override fun handleIntent() {
        val scheme: String? = intent.data?.path
        val query: String? = intent.data?.query

        // A null path (no intent data) counts as empty here, so the split below always gets a
        // non-null string.
        if (scheme.isNullOrEmpty()) {
            router.info(decryptBase64(byteArrayOf(), 128))
            finish()
            return
        }

        StatsReporter.report(
            decryptBase64(byteArrayOf(), 245),
            mapOf(NativeStringDecoder.decode(byteArrayOf(), 129) to NativeStringDecoder.decode(byteArrayOf(), 64))
        )
        router.log("${NativeStringDecoder.decode(byteArrayOf(), 71)}$scheme")
        // Segment 0 is never read, so for a split into three pieces only indices 1 and 2 matter.
        val path = scheme.split(NativeStringDecoder.decode(byteArrayOf(), 147))

        // Paths with a type segment and a word segment go straight to the matching route type
        if (path.size >= 3) {
            router.log("${NativeStringDecoder.decode(byteArrayOf(), 93)}${path[1]}${decryptBase64(byteArrayOf(), 225)}${path[2]}")
            for (item in RouteType.values()) {
                // The first RouteType whose key equals segment 1 wins; segment 2 and the raw
                // query, which may be null, are passed along as extras.
                if (item.key() == path[1]) {
                    Router.getInstance().build(decryptBase64(byteArrayOf(), 244))
                        .withString(decryptBase64(byteArrayOf(), 175), item.key())
                        .withString(NativeStringDecoder.decode(byteArrayOf(), 202), path[2])
                        .withString(NativeStringDecoder.decode(byteArrayOf(), 173), query)
                        .navigation()
                    finish()
                    return
                }
            }
            // No key matched, so the path is only logged and nothing is opened.
            router.log("${NativeStringDecoder.decode(byteArrayOf(), 88)}$scheme")
            finish()
            return
        }

        // Any other path is resolved by the page router
        val helper = PageRouter.instance
        // An empty route opens nothing and skips finish, so the activity stays open.
        helper.resolve(scheme, query) { route ->
            if (route.isNotEmpty()) {
                ExpiringCache.getInstance().put(decryptBase64(byteArrayOf(), 40), true)
                // The activity is finished on the next lines, but navigation still runs with this
                // wrapper's base context.
                val context = RouteContext(this)
                val postCard = context.router.build(route)
                finish()
                postCard.navigation(context.baseContext)
            }
        }
    }
}
