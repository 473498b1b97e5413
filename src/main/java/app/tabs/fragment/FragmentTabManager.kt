/*
 * Builds and tracks the fragments behind the app's tabs. Up to four tab configurations are read
 * from the current ConfigManager snapshot and matched by type, and each is turned into an
 * Observable of its fragment by FragmentLoader or RouteFragmentLoader. loadTabFragments fills the
 * shared fragment field of each FragmentTab model, and filterActiveModels later keeps only the
 * models whose field is set. TabLayout tabs are found by a model's position in the models list, so
 * both must be in the same order. Tab selection and enable changes are sent as local broadcasts.
 */
package app.tabs.fragment

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ads.config3.PromoConfig
import app.analytics.report.ConfigManager
import app.bootstrap.AppInitializer
import app.crypto.strings.decryptBase64
import app.crypto.text.builder.BuilderUtils
import app.fragment.loader2.FragmentLoader
import app.fragment.loader2.RouteFragmentLoader
import app.log2.Logger2
import app.nav.tab.FragmentTab
import app.startup.monitor.BaseActivity
import app.tabs.fragment.view.TabCustomView
import com.google.android.material.tabs.TabLayout
import com.m.codec.NativeStringDecoder
import io.reactivex.rxjava3.core.Observable

object FragmentTabManager {

    // The four configured tabs, null where a tab is not set
    fun collectTabItems(): List<PromoConfig.SdkTab?> {
        // The list always has four entries. Each one reads the snapshot again, so a null snapshot
        // or session gives a null entry there.
        val items = mutableListOf<PromoConfig.SdkTab?>()
        items.add(ConfigManager.getCurrentSnapshot()?.sessionInfo?.tab1)
        items.add(ConfigManager.getCurrentSnapshot()?.sessionInfo?.tab2)
        items.add(ConfigManager.getCurrentSnapshot()?.sessionInfo?.tab3)
        items.add(ConfigManager.getCurrentSnapshot()?.sessionInfo?.tab4)
        return items
    }

    fun getTabByType(type: String): PromoConfig.SdkTab? {
        return findTabOfType(collectTabItems(), type)
    }

    /**
     * A null entry's type is null and never equals the non-null type, so null entries are skipped.
     * When two tabs share a type, the first one wins.
     */
    fun findTabOfType(items: List<PromoConfig.SdkTab?>, type: String): PromoConfig.SdkTab? {
        return items.firstOrNull { it?.type == type }
    }

    // Builds the fragment of a configured tab according to its type
    fun loadTabFragment(
        activity: FragmentActivity,
        tab: PromoConfig.SdkTab,
        enabled: Boolean = true
    ): Observable<Fragment> {
        val type = tab.type
        // This type builds its fragment through FragmentLoader, but only when AppInitializer does
        // not report a restricted state.
        if (type == NativeStringDecoder.decodeString(byteArrayOf(), 143)) {
            if (!AppInitializer.isRestricted()) {
                return FragmentLoader(tab, activity, enabled, false).load()
            }
            return Observable.error(IllegalStateException(decryptBase64(byteArrayOf(), 253)))
        }
        // RouteFragmentLoader needs a BaseActivity, so any other activity gets an error instead of
        // a fragment.
        if (type == decryptBase64(byteArrayOf(), 2)) {
            if (activity is BaseActivity) {
                return RouteFragmentLoader(activity, tab).observeFragment()
            }
            return Observable.error(IllegalStateException(decryptBase64(byteArrayOf(), 13)))
        }
        // Types that match neither branch come back as an error Observable instead of a thrown
        // exception, so callers see the failure in onError.
        return Observable.error(IllegalStateException(NativeStringDecoder.decodeString(byteArrayOf(), 203)))
    }

    // Creates the fragment of each selectable tab that has none yet
    fun loadTabFragments(models: List<FragmentTab>) {
        Logger2.logWarn(decryptBase64(byteArrayOf(), 4), decryptBase64(byteArrayOf(), 61))

        models.forEach { model ->

            if (!model.isSelectable) {
                Logger2.logWarn(
                    NativeStringDecoder.decodeString(byteArrayOf(), 98),
                    decryptBase64(byteArrayOf(), 3) + model.label + decryptBase64(byteArrayOf(), 127)
                )
                return@forEach
            }

            // A model that already has a fragment is not rebuilt, so calling this again only fills
            // in the missing ones.
            if (model.fragment != null) return@forEach
            var fragment: Fragment? = null

            try {
                val built = model.createFragment()
                if (built != null) {
                    fragment = built
                } else {
                    // blockingFirst blocks the calling thread until the first fragment arrives. If
                    // the Observable completes without emitting, it throws, and the catch below
                    // handles that.
                    fragment = model.observeFragments()?.blockingFirst()
                }
            } catch (e: Throwable) {
                // Any failure is printed and leaves the fragment null, so one bad tab does not
                // stop the rest of the loop.
                e.printStackTrace()
            }

            // A null value is stored here as well. The model then stays unloaded,
            // filterActiveModels drops it, and the next call tries it again.
            model.fragment = fragment
        }
        Logger2.logWarn(decryptBase64(byteArrayOf(), 64), decryptBase64(byteArrayOf(), 151))

    }


    private fun findModelByType(
        models: List<FragmentTab>,
        type: Int
    ): FragmentTab? {
        // Returns the first model with this int type, or null if there is none.
        return models.firstOrNull { it.type == type }
    }


    fun setCustomTabValue(
        tabLayout: TabLayout,
        models: List<FragmentTab>,
        type: Int,
        value: Int
    ) {
        val tab = findTabAt(tabLayout, models, type)

        if (tab == null) {
            Logger2.logWarn(decryptBase64(byteArrayOf(), 239), decryptBase64(byteArrayOf(), 112) + type)
            return
        }

        // If the tab's custom view is missing or is not a TabCustomView, the value is silently not
        // shown.
        val customView = tab.customView as? TabCustomView
        customView?.setValue(value)
    }

    fun setCustomTabFlag(
        tabLayout: TabLayout,
        models: List<FragmentTab>,
        type: Int,
        value: Boolean
    ) {
        val tab = findTabAt(tabLayout, models, type)

        if (tab == null) {
            Logger2.logWarn(decryptBase64(byteArrayOf(), 43), decryptBase64(byteArrayOf(), 60) + type)
            return
        }

        val customView = tab.customView as? TabCustomView
        customView?.setFlag(value)
    }


    private fun indexOfModelType(models: List<FragmentTab>, type: Int): Int {
        for ((index, model) in models.withIndex()) {
            // A linear scan that returns the position of the first matching model, or -1 when
            // nothing matches.
            if (model.type == type) return index
        }
        return -1
    }


    fun findTabAt(
        tabLayout: TabLayout,
        models: List<FragmentTab>,
        type: Int
    ): TabLayout.Tab? {
        // The model's position is used as the tab position. For example, models of types [3, 7, 9]
        // with type 7 give index 1, and getTabAt(1) returns the second tab.
        val index = indexOfModelType(models, type)

        if (index < 0) {
            Logger2.logWarn(decryptBase64(byteArrayOf(), 35), decryptBase64(byteArrayOf(), 195) + type)
            return null
        }

        // TabLayout returns null here when the index is past its tab count.
        return tabLayout.getTabAt(index)
    }

    fun broadcastTabSelected(context: Context, index: Int, type: Int) {
        val tag = decryptBase64(byteArrayOf(), 130)
        val builder = StringBuilder()
        BuilderUtils.appendDecodedInt(byteArrayOf(), 246, builder, index)
        Logger2.logWarn(tag, builder.append(decryptBase64(byteArrayOf(), 123)).append(type).toString())

        // The broadcast carries the tab index and type as two extras. It is delivered through
        // LocalBroadcastManager, so only receivers in this process get it.
        val intent = Intent(NativeStringDecoder.decodeString(byteArrayOf(), 20)).apply {
            putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 91), index)
            putExtra(decryptBase64(byteArrayOf(), 248), type)
        }

        LocalBroadcastManager
            .getInstance(context)
            .sendBroadcast(intent)
    }

    fun broadcastTabEnabled(context: Context, index: Int, shouldEnable: Boolean) {
        val tag = decryptBase64(byteArrayOf(), 250)
        val builder = StringBuilder()
        BuilderUtils.appendDecodedValue(byteArrayOf(), 117, builder, index)
        Logger2.logWarn(tag, builder.append(decryptBase64(byteArrayOf(), 46)).append(shouldEnable).toString())

        // This follows the same pattern as the selection broadcast, but with its own action and
        // extras for the index and the enable flag.
        val intent = Intent(decryptBase64(byteArrayOf(), 197)).apply {
            putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 197), index)
            putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 118), shouldEnable)
        }

        LocalBroadcastManager
            .getInstance(context)
            .sendBroadcast(intent)
    }


    // Keeps only selectable tabs whose fragment is already loaded
    fun filterActiveModels(models: List<FragmentTab>): List<FragmentTab> {

        // The filter keeps input order but drops entries, so positions in the result can differ
        // from positions in the full models list.
        return models.filter {
            it.isSelectable && it.fragment != null
        }
    }


    @JvmField
    val decodedText: String = NativeStringDecoder.decodeString(byteArrayOf(), 198)

}
