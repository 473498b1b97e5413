/*
 * Serves as a launch activity that records how it was started and then shows a LoadingFragment in
 * place of a layout. handleLaunchIntent reads the widget extras, forwards them to AnalyticsManager
 * as common parameters, and asks WidgetManager to record a home page launch when no mid_type is
 * present. onCreate also sends StatsReporter events when the intent's action, category or a
 * specific extra match given values. Both onCreate and onNewIntent run handleLaunchIntent, so an
 * existing instance that receives a new intent reports it again.
 */
package com.renmelix.widget

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.analytics.facade.AnalyticsManager
import ad.manager.tools.log.impl.AppLog
import app.common.logging.core.output.tag.LogUtil
import app.crypto.cipher.AppContext
import app.launch.loading.LoadingFragment
import app.core.ui.contract.LaunchHost
import app.crypto.cipher.FragmentUtils
import app.crash.window.WindowStyler
import app.bootstrap.StatsReporter
import app.text.codec.core.impl.StringCodec
import app.util.text.builder.BuilderUtils
import app.widget.manager.AdSource
import app.widget.manager.WidgetManager
import com.m.codec.NativeStringDecoder
import com.qq.e.base.IStart

class WidgetLaunchActivity : AppCompatActivity(), LaunchHost, IStart {

    private fun handleLaunchIntent() {
        val intent = getIntent()
        if (intent != null) {
            val allDateOfWeek = AdSource.allDateOfWeek
            AppLog.debug("WidgetManager", "addTWHomePageLaunch")

            val actionType: String? = intent.getStringExtra("actionType")
            val launchType: String? = intent.getStringExtra("launchType")
            val showType: String? = intent.getStringExtra("showType")
            val formMid: String? = intent.getStringExtra("mid_type")
            val startType: String? = intent.getStringExtra("startType")

            AppLog.debug("WidgetManager", "addTWHomePageLaunch 1")

            // actionType, launchType and showType are always stored, even as null values, so the
            // parameter keys are present on every launch.
            val dataMap = HashMap<String, Any?>()
            dataMap["tw_actionType"] = actionType
            dataMap["tw_launchType"] = launchType
            dataMap["tw_showStyle"] = showType
            // TextUtils.isEmpty is true for both null and "", so the tw_startType key is added
            // only when the extra has content.
            if (!TextUtils.isEmpty(startType)) {
                dataMap["tw_startType"] = startType
            }

            AnalyticsManager.getInstance().trackCommonParameter(dataMap)

            val logBuilder = StringBuilder()
            logBuilder.append("actionType : ").append(actionType)
                .append("lauchType : ").append(launchType)
            BuilderUtils.appendAll(logBuilder, "showType: ", showType, "formMid: ", formMid)
            logBuilder.append("startType : ").append(startType)
            AppLog.debug("WidgetManager", logBuilder.toString())

            // With any non-empty mid_type only the analytics parameters are sent, and the home
            // page launch is skipped.
            if (TextUtils.isEmpty(formMid)) {
                AppLog.debug("WidgetManager", "addTWHomePageLaunch 2")
                WidgetManager.addHomePageLaunch(this, actionType, launchType, showType, startType)
            }
        }
    }

    private fun createFragment(): Fragment = LoadingFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setBackgroundDrawable(null)
        super.onCreate(savedInstanceState)
        LogUtil.logD(
            NativeStringDecoder.decodeString(byteArrayOf(), 4),
            NativeStringDecoder.decodeString(byteArrayOf(), 158) +
                AppContext.context.packageManager.getApplicationInfo(packageName, 0).className
        )
        // This runs before the stats checks below, so the common analytics parameters are already
        // set when those events are reported.
        handleLaunchIntent()
        // getCategories() can return null, and the comparison with true treats that case as no
        // match, so both the action and the category must match.
        if (getIntent().getAction() == NativeStringDecoder.decodeString(byteArrayOf(), 176) &&
            getIntent().getCategories()?.contains(NativeStringDecoder.decodeString(byteArrayOf(), 28)) == true
        ) {
            StatsReporter.report(
                StringCodec.decode(byteArrayOf(), 73),
                mapOf(StringCodec.decode(byteArrayOf(), 185) to StringCodec.decode(byteArrayOf(), 96))
            )
        }
        val stringExtra: String? = getIntent().getStringExtra(StringCodec.decode(byteArrayOf(), 146))
        // The comparison is null-safe, so a missing extra never matches and no events are sent.
        if (stringExtra == StringCodec.decode(byteArrayOf(), 53)) {
            StatsReporter.report(
                StringCodec.decode(byteArrayOf(), 16),
                mapOf(StringCodec.decode(byteArrayOf(), 200) to StringCodec.decode(byteArrayOf(), 177))
            )
            StatsReporter.report(
                StringCodec.decode(byteArrayOf(), 239),
                mapOf(StringCodec.decode(byteArrayOf(), 222) to StringCodec.decode(byteArrayOf(), 7))
            )
        }
        WindowStyler.setTransparentBars(getWindow())
        // android.R.id.content is the activity's root content container, so the fragment supplies
        // the whole UI without a setContentView call.
        FragmentUtils.showFragment(
            getSupportFragmentManager(),
            createFragment(),
            android.R.id.content,
            StringCodec.decode(byteArrayOf(), 89)
        )
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent is needed because handleLaunchIntent reads getIntent(), which would otherwise
        // still return the intent that first created the activity.
        setIntent(intent)
        handleLaunchIntent()
    }
}
