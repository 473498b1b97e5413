/*
 * Runs the app's startup loading screen. When the view is created, it shows an animated layout on
 * a few device models and a static background image on all others. `initData` starts the bootstrap
 * and two coroutines. One sends analytics and a startup report. The other awaits the view model's
 * `loadAll` and, once the fragment is resumed, opens home only when that returns true. Either way
 * it then finishes the activity with a fade. Progress updates drive the bar and the text, and back
 * presses are swallowed.
 */
package app.launch.loading

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.whenResumed
import app.device.platform.build.info.DeviceInfo
import app.framework.toolkit.common.util.coroutine.launch
import app.framework.toolkit.common.util.log.AnalyticsLogger
import app.main.base.ui.BaseFragment
import app.main.launch.loading.databinding.LoadingBinding
import app.main.launch.loading.databinding.LoadingBindingInflater
import app.progress.ProgressViewModel
import app.main.shared.page.view.LoadingView
import app.main.shared.report.StartupReporter
import app.sdk.analytics.event.Analytics
import app.sdk.analytics.event.boot.core.Bootstrap
import app.common.text.codec.impl.TextDecoder
import app.util.format.text.TextBuilder
import com.dlsj.mfwfyjl.R
import com.oh.xbt.StringDecoder
import kotlinx.coroutines.Dispatchers

class LoadingFragment : BaseFragment<LoadingBinding, ProgressViewModel>(), LoadingView {

    /**
     * Created enabled, so every back press reaching the dispatcher lands in this empty handler and
     * goes no further.
     */
    inner class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // 闪屏页不支持返回键
        }
    }

    /**
     * `overridePendingTransition` is called right after `finish` so the fade replaces the default
     * exit animation.
     */
    private fun finishWithAnimation() {
        Analytics.track(TextDecoder.decode(byteArrayOf(), 198), mapOf(StringDecoder.decode(byteArrayOf(), 36) to StringDecoder.decode(byteArrayOf(), 234)))
        requireActivity().apply {
            finish()
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    /**
     * `toInt` truncates toward zero, so 42.9 shows as "42%" and sets the bar to 42.
     */
    private fun showProgress(progress: Float) {
        val percent = progress.toInt()
        binding.progressText.text = StringDecoder.decode(byteArrayOf(), 119) + percent + "%"
        binding.progressBar.progress = percent
    }

    override fun getHostActivity(): FragmentActivity = requireActivity()

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 195)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 埋点
        Analytics.track(StringDecoder.decode(byteArrayOf(), 69), mapOf(TextDecoder.decode(byteArrayOf(), 125) to TextDecoder.decode(byteArrayOf(), 216)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 根据设备型号选择要使用的加载界面
        when {
            // A model containing any one of the four substrings gets the animated layout; every
            // other model falls to the static drawable.
            DeviceInfo.model.contains(TextDecoder.decode(byteArrayOf(), 37)) ||  DeviceInfo.model.contains(TextDecoder.decode(byteArrayOf(), 220)) || DeviceInfo.model.contains(TextDecoder.decode(byteArrayOf(), 139)) || DeviceInfo.model.contains(TextDecoder.decode(byteArrayOf(), 117)) -> {
                // 加载动态加载界面
                val loadingView = LoadingBindingInflater.inflate(layoutInflater, binding.container, false)
                binding.container.addView(loadingView.root)
            }
            else -> {
                // 加载静态背景图
                binding.container.setBackgroundResource(R.drawable.loading_background)
            }
        }
    }

    override fun initData() {
        // Runs synchronously before either coroutine is launched.
        Bootstrap.init()

        // 异步任务
        launch {
            // Nothing awaits this coroutine, so reporting never delays navigation.
            AnalyticsLogger.log(TextDecoder.decode(byteArrayOf(), 45))
            // 埋点
            Analytics.track(TextDecoder.decode(byteArrayOf(), 48), mapOf(TextDecoder.decode(byteArrayOf(), 152) to TextDecoder.decode(byteArrayOf(), 104)))
            val detail = TextDecoder.decode(byteArrayOf(), 125)
            val label = TextDecoder.decode(byteArrayOf(), 43)
            TextBuilder.build(byteArrayOf(), 122, StringBuilder(label), detail)
            StartupReporter.report()
        }
        // 权限检查
        launch(Dispatchers.Main) {
            // `loadAll` suspends on the main thread until it yields the Boolean that decides
            // whether home opens.
            val permissionsGranted = getViewModelInstance().loadAll(this@LoadingFragment)

            if (permissionsGranted) {
                // `whenResumed` holds the block until the fragment is resumed, so navigation waits
                // while the screen is in the background.
                whenResumed {
                    openHome()
                    finishWithAnimation()
                }
            } else {
                whenResumed {
                    finishWithAnimation()
                }
            }
        }
        // Observed with the fragment as owner, so values are delivered only while it is at least
        // started.
        getViewModelInstance().progress.observe(this) { showProgress(it) }
        // Tying the callback to the activity keeps back presses blocked for the activity's whole
        // lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), BackPressCallback()
        )
    }
}
