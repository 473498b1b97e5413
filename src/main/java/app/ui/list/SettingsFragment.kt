/*
 * Shows a settings screen with one switch and a list of three text rows built from the current
 * config snapshot. The switch starts from FlagStore.INSTANCE.keyThree and writes every toggle back
 * to it. Each row extends BaseDataItem, whose getText takes a snapshot from ConfigManager,
 * extracts a typed value with extract and passes both to render. SimpleItem fixes that value to
 * the config's option set. createBinding must run before getRecyclerView, since both depend on the
 * lateinit binding.
 */
package app.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.sync.time.WorkDelayProvider
import app.analytics.report.ConfigData
import app.analytics.report.ConfigManager
import app.analytics.report.RemoteConfig
import app.bootstrap.AppInitializer
import app.crypto.strings.codec.impl.StringCipher
import app.quota.timer.FlagStore
import app.ui.binding.SettingsBinding
import com.m.codec.NativeStringDecoder
import java.text.SimpleDateFormat
import java.util.Date

class SettingsFragment : InfoItemBase() {

    /**
     * Assigned in createBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SettingsBinding

    companion object {
        @JvmStatic
        fun newInstance() = SettingsFragment().apply {
            // Only an empty Bundle is attached; nothing in this class reads arguments.
            arguments = Bundle()
        }
    }

    abstract class SimpleItem(sequence: CharSequence) : BaseDataItem<RemoteConfig>(sequence) {
        override fun extract(config: ConfigData): RemoteConfig {
            return config.getOptionSet()
        }
    }

    /**
     * F is the type that extract pulls from the config and that render then receives.
     */
    abstract class BaseDataItem<F>(sequence: CharSequence) : InfoItemBase.TextItem(sequence) {
        abstract suspend fun render(config: ConfigData, value: F): CharSequence

        abstract fun extract(config: ConfigData): F

        // Falls back to a fixed text when no config or no value is available.
        override suspend fun getText(): CharSequence {
            val config = ConfigManager.getCurrentSnapshot()
                ?: return StringCipher.decrypt(byteArrayOf(), 117)
            // Because F is unbounded it may be nullable, so this second fallback covers extract
            // returning null.
            val data = extract(config) ?: return NativeStringDecoder.decodeString(byteArrayOf(), 230)
            // render is reached only with a non-null snapshot and a non-null extracted value.
            return render(config, data)
        }
    }

    class FlagItem : SimpleItem(StringCipher.decrypt(byteArrayOf(), 144)) {
        override suspend fun render(config: ConfigData, value: RemoteConfig): CharSequence {
            // Ignores both config and value and reports AppInitializer's state as the text true or
            // false.
            return AppInitializer.instance.isInitialized().toString()
        }
    }

    class StatusItem : SimpleItem(NativeStringDecoder.decodeString(byteArrayOf(), 192)) {
        override suspend fun render(config: ConfigData, value: RemoteConfig): CharSequence {
            // Shows the option set's own toString text.
            return value.toString() + ""
        }
    }

    class DateItem : SimpleItem(NativeStringDecoder.decodeString(byteArrayOf(), 178)) {
        override suspend fun render(config: ConfigData, value: RemoteConfig): CharSequence {
            // When getTimer returns null, the string template renders the literal text null.
            return "${WorkDelayProvider.getInstance().getTimer()?.toString()}"
        }

        /**
         * Formats epoch milliseconds with a pattern from StringCipher, using the default locale
         * and time zone.
         */
        fun formatDate(timestamp: Long): String {
            val dateFormat = SimpleDateFormat(StringCipher.decrypt(byteArrayOf(), 64))
            return dateFormat.format(Date(timestamp))
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        binding = SettingsBinding.inflate(inflater, parent, false)
        // The switch is wired as soon as the binding exists, before the view is handed back.
        bindSwitch()
        return binding
    }

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    fun bindSwitch() {
        binding.switchView.apply {
            // The checked state is set before the listener is attached, so this initial value is
            // not written back to FlagStore.
            setChecked(FlagStore.INSTANCE.keyThree)
            setOnCheckedChangeListener { buttonView, isChecked ->
                onSwitchToggled(buttonView, isChecked)
            }
        }
    }

    private fun onSwitchToggled(buttonView: CompoundButton, isChecked: Boolean) {
        FlagStore.INSTANCE.keyThree = isChecked
    }

    override suspend fun getItems(): ArrayList<Item> {
        // Two is only the starting capacity; the list grows to hold all three items.
        val list = ArrayList<Item>(2)
        // The order of these addItem calls sets the order of rows on screen.
        addItem(list, FlagItem())
        addItem(list, StatusItem())
        addItem(list, DateItem())
        return list
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
