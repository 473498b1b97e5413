/*
 * Wires feed list items and ad entries to their view binders in an item registry, and builds the
 * label, ad and divider views the feed shows. Registration picks a binder class for each item from
 * its type, tag count, kind or list position. The ad binders share one click consumer, which
 * passes show, click and close events with the ad data on to the ad loader, keyed by the tag name
 * and activity.
 */
package app.feed.ads

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.DefaultNativeModelRender
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.crypto.strings.StringDecoder
import app.store.auth.ConfigEntry
import app.store.auth.Item
import app.core.ad.config.store.ConfigHolder
import app.core.ad.info.model.AdInfo
import app.info.model.ConsumerWrapper
import app.info.value.AdData
import app.core.ad.info.render.AdController
import app.common.callback.ResultCallback
import app.ui.theme.DimensionConverter
import app.feed.model.SearchEntry
import app.feed.ui.ad.BannerAdView
import app.feed.ui.ad.InterstitialAdView
import app.ad.view.NativeAdView
import app.feed.ui.list.DividerItem
import app.feed.ui.list.GridItem
import app.ui.list.item.ItemAdapter
import app.widget.state.SearchItem
import app.feed.ui.list.SearchItemBinder
import app.feed.ui.list.TitleItem
import app.news.tab.adapter.NewsTabAdapter
import app.feed.ui.list.news.NewsTabBinder
import app.feed.ui.list.news.NewsTabEmpty
import app.feed.ui.list.news.NewsTabFooter
import app.feed.widget.AdTextView
import app.widget.list.ItemBinder
import app.widget.list.ItemRegistry
import com.dlsj.mfwfyjl.R
import kotlin.reflect.KClass

object AdRegistrar {

    @JvmField
    val TEXT = StringDecoder.decode(byteArrayOf(), 198)

    /**
     * Only event ordinals 3, 4 and 7 are forwarded, to show, click and close on the shared ad
     * loader; every other event is dropped.
     */
    class ClickConsumer(private val tagName: String, private val activity: FragmentActivity) :
        ResultCallback<ConsumerWrapper<AdData>> {

        // Dispatches on the ordinal of the reported event.
        override fun accept(data: ConsumerWrapper<AdData>) {
            when (data.event().ordinal) {
                3 -> {
                    AdLoader.instance.onShow(tagName, activity, data.data())
                }

                4 -> {
                    AdLoader.instance.onClick(tagName, activity, data.data())
                }

                7 -> {
                    AdLoader.instance.onClose(tagName, activity, data.data())
                }

                else -> {}
            }
        }
    }

    /**
     * The resolver checks the item type first and only falls back to tag count for other types.
     * For example, type 5 with two tags gives SearchItem, with five tags GridItem, and with null
     * or empty tags DividerItem.
     */
    fun registerListeners(activity: FragmentActivity, registry: ItemRegistry) {
        registry.register(Item::class)
            .bind(SearchItem(), GridItem(), TitleItem(), ItemAdapter(), DividerItem())
            .resolveClass { _, item ->
                when (item.type) {
                    3 -> TitleItem::class
                    4 -> ItemAdapter::class
                    else -> {
                        val size = item.tags?.size ?: 0
                        if (size >= 3) {
                            GridItem::class
                        } else if (size > 0) {
                            SearchItem::class
                        } else {
                            DividerItem::class
                        }
                    }
                }
            }
    }


    /**
     * The text size is set as an 18 dip base size, and the color comes from a color state list so
     * it can follow the view's state.
     */
    fun createLabelView(context: Context, config: ConfigEntry): TextView {
        val myText = AdTextView(context)
        myText.text = config.label()
        myText.setBaseTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        myText.setTextColor(ContextCompat.getColorStateList(context, R.color.yqb))
        return myText
    }

    /**
     * A single ClickConsumer instance is shared by the search binder and all four ad binders, so
     * their events report the same tag name. Ad items whose kind code equals 4 always use the
     * empty binder; all others rotate by position.
     */
    fun registerWithOwner(
        activity: FragmentActivity,
        owner: LifecycleOwner,
        registry: ItemRegistry,
        tagName: String
    ) {
        val resultCallback: ResultCallback<ConsumerWrapper<AdData>> =
            ClickConsumer(tagName, activity)
        registry.register(SearchEntry::class, SearchItemBinder(owner, resultCallback))
        registry.register(AdInfo::class)
            .bind(
                NewsTabBinder(resultCallback),
                NewsTabAdapter(resultCallback),
                NewsTabFooter(resultCallback),
                NewsTabEmpty(resultCallback)
            )
            .resolveClass { position, item ->
                if (!item.kind().code().equals(4)) {
                    pickModelClass(position)
                } else {
                    NewsTabEmpty::class
                }
            }


    }


    // Swaps the first item whose type matches the configured type into the first position.
    fun moveFirstToTop(list: List<Item>): List<Item> {
        val newList = list.toMutableList()
        val targetType = ConfigHolder.instance().tagType()
        var targetItem: Item? = null
        var targetIndex = -1
        for (i in newList.indices) {
            if (newList[i].type == targetType) {
                targetItem = newList[i]
                targetIndex = i
                break
            }
        }
        // A match already at index 0 or no match leaves the list as copied. A match at index 3
        // swaps places with the item at index 0, and the other items keep their positions.
        if (targetItem != null && targetIndex > 0) {
            newList[targetIndex] = newList[0]
            newList[0] = targetItem
        }
        return newList
    }


    /**
     * The binder repeats every three positions: positions 0, 3 and 6 use NewsTabBinder, 1 and 4
     * NewsTabAdapter, and 2 and 5 NewsTabFooter.
     */
    fun pickModelClass(index: Int): KClass<out ItemBinder<AdInfo, *>> {
        return when (index % 3) {
            1 -> NewsTabAdapter::class
            2 -> NewsTabFooter::class
            else -> {
                NewsTabBinder::class
            }
        }
    }


    /**
     * The view type is drawn at random from 0 to 2 inclusive and does not depend on the index, so
     * repeated calls for one position can return different types.
     */
    fun createModel(index: Int): AdController {
        return when ((0..2).random()) {
            1 -> NativeAdView()
            2 -> InterstitialAdView()
            else -> {
                BannerAdView()
            }
        }
    }

    fun createDividerModel(index: Int): AdController {
        val top = DimensionConverter.toPx(5f)
        val bottom = DimensionConverter.toPx(10f)
        // Rect takes left, top, right, bottom, so the 10 dp value sets the left and right insets
        // and the 5 dp value the top and bottom.
        return DefaultNativeModelRender(Rect(bottom, top, bottom, top))
    }
}
