/*
 * Shows a network-status screen. initView starts polling in the view model and binds the status
 * and action text according to whether NetworkChecker reports Wi-Fi. It then sets up a two-item
 * image banner that opens system settings screens, places a child fragment, and fills a
 * three-column grid from infoLiveData. Several branches turn text into tappable links through
 * applyLinkStyle. One of those links shows a dialog whose result runs bindState again.
 */
package app.home.banner

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.dlsj.mfwfyjl.R
import com.m.codec.NativeStringDecoder
import com.youth.banner.indicator.CircleIndicator

import app.crypto.strings.decryptBase64
import app.ui.base.BindingFragment
import app.ui.fragment.TextDialogFragment
import app.ui.model.item.NavItem
import app.network.check.ConnectionTypeNames
import app.network.check.NetworkChecker
import app.network.check.NetworkMonitor2
import app.ui.banner2.BannerImageAdapter
import app.ui.databinding.BannerBindingBase
import app.ui.items.TextItemProvider
import app.monitor.viewmodel.NetworkStatsViewModel
import app.core2.FragmentUtils.createFragment
import app.core2.FragmentUtils.getApplication
import app.core2.FragmentUtils.showFragment

class BannerHomeFragment : BindingFragment<BannerBindingBase, NetworkStatsViewModel>(R.layout.rl8) {
    /**
     * Lazy, so NetworkMonitor2 is built on first access, which happens when initView reads
     * currentNetwork.
     */
    val viewModel2 by lazy { NetworkMonitor2(this) }
    private val gridAdapter by lazy { TextItemProvider() }

    /**
     * Registered as a property initializer because registerForActivityResult must run before the
     * fragment is started; results are handled by ActivityResultHandler.
     */
    val settingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this)
    )

    /**
     * 判断状态并绑定 UI
     */
    fun BannerBindingBase.bindState(connected: Boolean) {
        val context = root.context
        // This runs on every bindState call, so the dialog retry below starts polling again, on
        // top of the call in initView.
        viewModel.startPolling()
        if (connected) {
            val monitor = viewModel.monitor
            // postValue delivers the SSID to observers later on the main thread, not
            // synchronously.
            monitor.statusLiveData.postValue(monitor.ssid)
            actionText.text = ConnectionTypeNames.toDisplayName(monitor.networkType)
            val status = monitor.ssid
            // An SSID that differs from the decoded comparison value is shown as is, and the
            // method returns early without making any link.
            if (status != decryptBase64(byteArrayOf(), 224)) {
                statusText.text = status
                return
            }
            // A link opens settings only when the permission is granted and location is off; in
            // every other case, the link opens a dialog instead.
            if (
                context.checkSelfPermission(NativeStringDecoder.decode(byteArrayOf(), 135)) == PackageManager.PERMISSION_GRANTED
                && !isLocationEnabled()
            ) {
                binding.statusText.applyLinkStyle(OpenSettingsAction(this@BannerHomeFragment))
            } else {
                binding.statusText.applyLinkStyle {
                    TextDialogFragment(NativeStringDecoder.decode(byteArrayOf(), 174))
                        .showForResult(childFragmentManager, "")
                        .subscribe {
                            // Calls bindState on the fragment's binding once the dialog emits, so
                            // the status is evaluated again as connected.
                            binding.bindState(true)
                        }
                }
            }
        } else {
            // In the disconnected case the status gets fixed text, and the action text becomes the
            // link, not the status text.
            statusText.text = decryptBase64(byteArrayOf(), 235)
            binding.actionText.applyLinkStyle(OpenLocationSettings)
        }
    }

    /**
     * Scoping to this fragment keeps the same view model instance across configuration changes.
     */
    override fun createViewModel(): NetworkStatsViewModel {
        return ViewModelProvider(
           this
        )[NetworkStatsViewModel::class.java]
    }

    override fun initView() {
        viewModel.startPolling()
        // The isWifi result picks the connected or disconnected branch of bindState.
        binding.bindState(NetworkChecker.isWifi(getApplication(), viewModel2.currentNetwork))
        // Banner
        val adapter = BannerImageAdapter(
            arrayListOf(
                NavItem(
                    "",
                    R.drawable.q8a
                ) {
                    startActivity(Intent(android.provider.Settings.ACTION_WIFI_SETTINGS))
                },
                NavItem(
                    "",
                    R.drawable.ur_
                ) {
                    startActivity(NetworkSettings.intent())
                },
            )
        )

        binding.bannerView.setAdapter(adapter)
        binding.bannerView.setIndicator(CircleIndicator(context))
        // The click listener is attached after the adapter has been handed to the banner.
        adapter.listener = ActionRunner()
        // fragment
        val fragment = createFragment(binding.root.context,
            NativeStringDecoder.decode(byteArrayOf(), 241)
        )
        showFragment(childFragmentManager, binding.fragmentContainer.id, fragment)
        // Grid
        binding.recyclerView.apply {
            // Three columns, so with seven items the grid shows rows of 3, 3 and 1.
            layoutManager = GridLayoutManager(this@BannerHomeFragment.context, 3)
            this.adapter = gridAdapter
        }

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed. Each emission
        // flattens every provider's items, so providers with 2 and 3 items submit 5.
        viewModel.infoLiveData.observe(viewLifecycleOwner) { list ->
            val uiItems = list.flatMap { provider ->
                provider.provideItems()
            }
            gridAdapter.submitList(uiItems)
        }

        // Set last, after all views are bound, so listener callbacks find them ready.
        viewModel2.setListener(NetworkListener(this))
    }

    /**
     * Implements Function0 so it can be passed to applyLinkStyle. NEW_TASK is needed because the
     * activity is started from the application context.
     */
    private object OpenLocationSettings: Function0<Unit> {
        override fun invoke() {
            val intent = Intent(decryptBase64(byteArrayOf(), 229))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            getApplication().startActivity(intent)
        }
    }

    /**
     * Uses the application context, so the check works without an attached activity.
     */
    fun isLocationEnabled(): Boolean {
        val locationManager =
            getApplication().getSystemService(decryptBase64(byteArrayOf(), 72)) as LocationManager
        return locationManager.isProviderEnabled(decryptBase64(byteArrayOf(), 71))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val defaultIndex = 0
    }

    /**
     * 可点击链接样式：支持下划线与点击事件
     */
    fun TextView.applyLinkStyle(listener:  Function0<Unit>) {
        // Every link gets the same decoded label, and all three spans cover its full length.
        val label = NativeStringDecoder.decode(byteArrayOf(), 63)
        val spannable = SpannableStringBuilder(label).apply {
            setSpan(ForegroundColorSpan(Color.WHITE), 0, label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(BackgroundColorSpan(Color.TRANSPARENT), 0, label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(UnderlineSpan(), 0, label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        setText(spannable)
        // Taps reach the callback through the OnClickListener, which calls listener on every
        // click.
        movementMethod = LinkMovementMethod.getInstance()
        setOnClickListener { listener.invoke() }
    }
}
