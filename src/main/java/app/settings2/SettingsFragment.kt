/*
 * Shows a preference screen with two switches and two checkboxes. onCreatePreferences inflates the
 * XML and checks each switch when its timestamp in SettingsStore is within the last 24 hours.
 * Switch clicks store the current time, or 0 when unchecked, and send a stats event, so the next
 * build of the screen shows the new state. Checkbox clicks go through onPreferenceClick, matched
 * by key, and open a page through navigateToPageWithParam.
 */
package app.settings2

import android.os.Bundle
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.bootstrap.StatsReporter
import app.consent.navigateToPageWithParam
import app.crypto.strings.decryptBase64
import app.settings.SettingsStore
import com.dlsj.mfwfyjl.R
import com.m.codec.NativeStringDecoder
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import kotlin.math.abs

/**
 * Settings Fragment displaying preference items
 */
class SettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {

    companion object {
        @JvmField
        val PREFERENCE_KEY = decryptBase64(byteArrayOf(), 163)

        @JvmStatic
        fun newInstance() = SettingsFragment()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The title is set on the host activity and a stats event is sent each time the activity
        // is created with this fragment.
        activity?.setTitle(decryptBase64(byteArrayOf(), 68))
        StatsReporter.sendEvent(NativeStringDecoder.decodeString(byteArrayOf(), 69))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.tqx)
        
        val primarySwitch = findPreference<SwitchPreferenceCompat>(getFirstSwitchKey())
        // abs lets a timestamp up to 24 hours in the future count too. A stored 0 from unchecking
        // is far outside the window, so the switch stays off. Example: stored now minus 23 h gives
        // 82,800,000 ms, which is at most 86,400,000, so the switch is checked.
        val hasRecentClickA = abs(System.currentTimeMillis() - SettingsStore.instance.longValueA) <= TimeUnit.HOURS.toMillis(24)
        primarySwitch?.isChecked = hasRecentClickA
        // The handler gets the switch itself and reads isChecked to decide whether to stamp or
        // clear longValueA.
        primarySwitch?.setOnPreferenceClickListener { 
            onSecondarySwitchClick(primarySwitch, it) 
        }

        val featureCheckbox = findPreference<CheckBoxPreference>(getThirdKey())
        featureCheckbox?.onPreferenceClickListener = this

        val secondarySwitch = findPreference<SwitchPreferenceCompat>(getSecondSwitchKey())
        val hasRecentClickE = abs(System.currentTimeMillis() - SettingsStore.instance.longValueE) <= TimeUnit.HOURS.toMillis(24)
        secondarySwitch?.isChecked = hasRecentClickE
        secondarySwitch?.setOnPreferenceClickListener { 
            onPrimarySwitchClick(secondarySwitch, it) 
        }

        val apiCheckbox = findPreference<CheckBoxPreference>(getFourthKey())
        apiCheckbox?.onPreferenceClickListener = this
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Every branch returns false. A missing context skips navigation silently.
     */
    override fun onPreferenceClick(preference: Preference?): Boolean {
        val key = preference?.key
        
        return when {
            key == getThirdKey() -> {
                context?.let { ctx ->
                    navigateToPageWithParam(ctx, decryptBase64(byteArrayOf(), 135), decryptBase64(byteArrayOf(), 231))
                    false
                } ?: false
            }
            key == getFourthKey() -> {
                context?.let { ctx ->
                    navigateToPageWithParam(ctx, NativeStringDecoder.decodeString(byteArrayOf(), 33), NativeStringDecoder.decodeString(byteArrayOf(), 248))
                    false
                } ?: false
            }
            else -> false
        }
    }

    private fun getFirstSwitchKey() = decryptBase64(byteArrayOf(), 164)
    private fun getSecondSwitchKey() = decryptBase64(byteArrayOf(), 89)
    private fun getThirdKey() = NativeStringDecoder.decodeString(byteArrayOf(), 128)
    private fun getFourthKey() = NativeStringDecoder.decodeString(byteArrayOf(), 34)

    /**
     * Writes the current time to longValueA when the switch reads checked, and 0 otherwise. A null
     * preference counts as unchecked. This stored value is what the 24-hour test reads on the next
     * build.
     */
    private fun onSecondarySwitchClick(preference: SwitchPreferenceCompat?, view: Preference): Boolean {
        val cachedPref = SettingsStore.instance
        val isChecked = preference?.isChecked == true
        
        if (isChecked) {
            cachedPref.longValueA = System.currentTimeMillis()
            StatsReporter.sendEvent(decryptBase64(byteArrayOf(), 62))
        } else {
            cachedPref.longValueA = 0L
            StatsReporter.sendEvent(NativeStringDecoder.decodeString(byteArrayOf(), 26))
        }
        return false
    }

    /**
     * Same pattern as onSecondarySwitchClick, but for longValueE and its own pair of stats events.
     */
    private fun onPrimarySwitchClick(preference: SwitchPreferenceCompat?, view: Preference): Boolean {
        val cachedPref = SettingsStore.instance
        val isChecked = preference?.isChecked == true
        
        if (isChecked) {
            cachedPref.longValueE = System.currentTimeMillis()
            StatsReporter.sendEvent(NativeStringDecoder.decodeString(byteArrayOf(), 140))
        } else {
            cachedPref.longValueE = 0L
            StatsReporter.sendEvent(NativeStringDecoder.decodeString(byteArrayOf(), 83))
        }
        return false
    }
}
