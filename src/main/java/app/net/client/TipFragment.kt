/*
 * Shows a randomly picked tip in the summary view, a title carrying the app version, and a list of
 * four menu rows. initView fills all three and wires the clicks. Tapping a row whose data is a
 * zero-argument function passes that function to TipRowOpener. Tapping the content area opens
 * SettingsActivity.
 */
package app.net.client

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.Registry
import app.ui.base.BindingFragment
import app.viewmodel.BaseViewModel
import app.startup.monitor.ApplicationHolder.application
import app.binding.main.NdsBinding
import app.settings.item.ItemProvider
import ui.tab.option.TabConfig
import app.ui.binding.feed.BaseFeedItemBinding
import app.crypto.strings.decryptBase64
import com.dlsj.mfwfyjl.R
import com.m.codec.NativeStringDecoder

class TipFragment : BindingFragment<BaseFeedItemBinding, BaseViewModel>(R.layout.okl) {

    /**
     * Built on first access, which happens in initView when it is attached to listView.
     */
    private val tipAdapter by lazy {
        ItemProvider(R.layout.de3)
    }

    /**
     * Only showRandomTip reads this list; while it is empty, the summary text is left as it is.
     */
    private val tips by lazy {
        arrayListOf<String>()
    }

    /**
     * The last row's label has "v" plus the app version, and its flag is false where the other
     * three rows pass true.
     */
    private val menuItems by lazy {
        arrayListOf(
            TabConfig(
                R.drawable.sdw,
                NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    211
                ),
                "",
                true,
                navigator = CloseAction
            ),
            TabConfig(
                R.drawable.ljr,
                decryptBase64(
                    byteArrayOf(),
                    36
                ),
                "",
                true,
                navigator = RefreshAction
            ),
            TabConfig(
                R.drawable.w8w, application.resources.getString(R.string.t0h), "", true,
                navigator = SyncAction
            ),
            TabConfig(
                R.drawable.f0l, NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    134
                ), "v${Registry.nam.getAppVersion()}", false, navigator = NoOpAction
            ),
        )
    }

    internal fun showRandomTip() {
        if (tips.isEmpty()) return
        // The empty check above is needed because random() on an empty range throws. With three
        // tips, the index is 0, 1 or 2.
        val randomIndex = (0..<tips.size).random()
        binding.summaryView.text = tips[randomIndex]
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun initView() = binding.run {
        // 随机显示教程
        showRandomTip()

        titleView.text = getString(R.string.app_name) + "" + Registry.nam.getAppVersion()

        titleView.setOnClickListener {

        }

        listView.layoutManager = LinearLayoutManager(context)
        listView.adapter = tipAdapter
        tipAdapter.setItems(menuItems)

        tipAdapter.setOnItemClickListener { _, item ->
            item as TabConfig
            // Rows whose data is not a function do nothing when tapped.
            if (item.data is Function0<*>) {
                TipRowOpener.open(this@TipFragment, item.data)
            }
        }

        contentLayout.setOnClickListener {
            startActivity(Intent(requireContext(), SettingsActivity::class.java))
        }

    }

    override fun createViewModel(): BaseViewModel {
        // Scoping the provider to this fragment keeps the same view model for the fragment's
        // lifetime.
        return ViewModelProvider(this)[NdsBinding::class.java]
    }

}
