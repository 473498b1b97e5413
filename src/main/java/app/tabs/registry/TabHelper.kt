/*
 * Prepares tab lists. reportTabs builds a fragment for each enabled tab and stores it on the tab,
 * logging before and after the loop. filterEnabledTabs returns only the enabled tabs.
 */
package app.tabs.registry

import androidx.fragment.app.Fragment
import app.crypto.strings.decryptBase64
import app.common.util.log.android.debug.Logger2
import app.tabs.registry.item.BaseItem
import com.m.codec.StringDecoder

object TabHelper{
    private val tag = StringDecoder.decode(byteArrayOf(), 111);
    fun reportTabs(tabs:List<BaseItem>) {
        Logger2.log(decryptBase64(byteArrayOf(), 75),decryptBase64(byteArrayOf(), 59))

        for( tab in tabs ) {
            // Disabled tabs are logged and skipped, so their fragment field is left as it was.
            if(!tab.isEnabled){
                Logger2.log(StringDecoder.decode(byteArrayOf(), 177),
                    decryptBase64(byteArrayOf(), 5) + tab.name + decryptBase64(byteArrayOf(), 188))
                continue;
            }

            // If createFragment throws, the stack trace is printed and null is stored. Any earlier
            // fragment on the tab is then replaced by null rather than kept.
            var f: Fragment? = null;
            try {
                f  = tab.createFragment();
            }catch (t:Throwable){
                t.printStackTrace()
            }
            tab.fragment = f;
        }

        Logger2.log(StringDecoder.decode(byteArrayOf(), 207),decryptBase64(byteArrayOf(), 114));

    }

    /**
     * Works on a copy, so the caller's list is not changed and order is preserved. An empty or
     * all-disabled input gives an empty list.
     */
    fun filterEnabledTabs(tabs: List<BaseItem>): List<BaseItem> {
        val list = tabs.toMutableList()
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val tab = iterator.next()
            if (!tab.isEnabled) {
                iterator.remove()
            }
        }
        return list
    }

}
