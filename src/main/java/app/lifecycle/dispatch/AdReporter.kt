/*
 * Configures a MultiTypeAdapter so that each news card or ad item is bound by a holder picked from
 * its fields or its list position, and supplies small helpers for feed screens. The helpers build
 * a label TextView, move one card to the head of a list, and create padded or randomly chosen ad
 * renders. registerResultHandlers builds one result callback that every ad and search-query holder
 * shares, so all status events from those holders are routed to EventDispatcher in the same way.
 */
package app.lifecycle.dispatch

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.DefaultNativeModelRender
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.ad.banner.render.AdRender
import app.binding.feed.FontSettings
import app.crypto.cipher.DisplayUtils
import app.crypto.strings.decryptBase64
import com.drakeet.multitype.MultiTypeAdapter
import com.drakeet.multitype.ItemViewBinder
import app.feed.cpu.SearchQuery
import app.news.card.NewsCard
import app.news.card.PageItem
import app.reader.model.Ad
import app.reader.model.StateEvent
import app.records.filter.ScreenRequest
import app.state.ResultCallback
import app.ui.ad.overlay.BannerAdView
import app.ui.ad.overlay.InterstitialAdView
import app.ui.ad.overlay.RewardAdView
import app.ui.card.adapter.DetailCardAdapter
import app.ui.card.adapter.ImageCardAdapter
import app.ui.card.adapter.ProductCardAdapter
import app.ui.card.adapter.VideoCardAdapter
import app.ui.cards.holders.CardAdapter
import app.ui.cards.holders.FeedItemAdapter
import app.ui.cards.holders.OwnerCardAdapter
import app.ui.cards.holders.SectionHolder
import app.ui.cards.holders.SimpleCardAdapter
import app.ui.cards.holders.TextCardAdapter
import app.widget.fontscale.FontScaleTextView2
import com.dlsj.mfwfyjl.R
import kotlin.reflect.KClass

object AdReporter {

    /**
     * Returns the object itself, so callers using instance and callers using AdReporter reach the
     * same singleton.
     */
    val instance: AdReporter get() = this
    val keySize = decryptBase64(byteArrayOf(), 65)

    fun createLabelView(context: Context, item: PageItem): TextView {
        val textView = FontScaleTextView2(context)
        textView.text = item.text
        // The size is given in dip, so it scales with screen density.
        textView.setBaseTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        textView.setTextColor(ContextCompat.getColorStateList(context, R.color.n4o))
        return textView
    }

    // Moves the first card whose type matches the configured one to the head of the list.
    fun moveMatchingToFront(list: List<NewsCard>): List<NewsCard> {
        var card: NewsCard? = null
        var i = 0
        // The scan and the swap act on a copy, so the caller's list is never mutated.
        val list2 = list.toMutableList()
        val str = FontSettings.instance.retryCount
        val it = list2.size
        while (true) {
            if (i < it) {
                var c = list2.get(i)
                if (c.type == str) {
                    card = c
                    break
                }
                ++i
            } else {
                break
            }
        }
        // This is a swap, not a shift. With types [1, 2, 5, 2] and a configured type of 5, the
        // scan stops at i = 2 and the result is [5, 2, 1, 2]. A match at index 0, or no match at
        // all, returns an unchanged copy.
        if (card != null && i > 0) {
            list2.set(i, list2.get(0))
            list2.set(0, card)
        }
        return list2
    }

    fun registerLaunchers(activity: FragmentActivity, launcher: MultiTypeAdapter) {
        launcher.register(NewsCard::class)
            .to(CardAdapter(), TextCardAdapter(), SectionHolder(), FeedItemAdapter(), SimpleCardAdapter())
            .withKotlinClassLinker { _, newsCard: NewsCard ->
                val clazz = when (newsCard.type) {
                    3 -> SectionHolder::class.java
                    4 -> FeedItemAdapter::class.java
                    else -> {
                        // A null image list counts as zero images. For example, 3 or more images
                        // select TextCardAdapter, 1 or 2 select CardAdapter, and 0 selects
                        // SimpleCardAdapter.
                        val numIntValue = newsCard.imgList?.size ?: 0
                        if (numIntValue >= 3) TextCardAdapter::class.java else if (numIntValue > 0) CardAdapter::class.java else SimpleCardAdapter::class.java
                    }
                }
                clazz.kotlin
            }
    }

    fun getHolderClass(i: Int): KClass<out ItemViewBinder<Ad, *>> {
        // For example, position 7 gives 7 % 3 = 1, which selects ImageCardAdapter. A negative
        // position gives a negative remainder, so it falls to DetailCardAdapter.
        return when (i % 3) {
            1 -> ImageCardAdapter::class.java
            2 -> VideoCardAdapter::class.java
            else -> DetailCardAdapter::class.java
        }.kotlin
    }

    fun createItemDecoration(i: Int): AdRender {
        val dpToPx = DisplayUtils.dpToPx(5.0f)
        val dpToPx2 = DisplayUtils.dpToPx(10.0f)
        // The Rect arguments are left, top, right, bottom, so the horizontal padding is 10dp and
        // the vertical padding is 5dp.
        return DefaultNativeModelRender(Rect(dpToPx2, dpToPx, dpToPx2, dpToPx))
    }

    fun registerResultHandlers(activity: FragmentActivity, lifecycleOwner: LifecycleOwner, launcher: MultiTypeAdapter, str: String) {
        val callback = ResultCallback<StateEvent<ScreenRequest>> { stateEvent ->
            // Dispatches on the ordinal of the event's status enum.
            when (stateEvent.type.ordinal) {
                3 -> EventDispatcher.dispatchInit(str, activity, stateEvent.value)
                4 -> EventDispatcher.dispatchAttach(str, activity, stateEvent.value)
                7 -> EventDispatcher.dispatchSave(str, activity, stateEvent.value)
                else -> {}
            }
        }
        launcher.register(SearchQuery::class, OwnerCardAdapter(lifecycleOwner, callback))
        launcher.register(Ad::class)
            .to(DetailCardAdapter(callback), ImageCardAdapter(callback), VideoCardAdapter(callback), ProductCardAdapter(callback))
            .withKotlinClassLinker { i: Int, ad: Ad ->
                if (ad.host.timeoutValue == 4) ProductCardAdapter::class.java.kotlin else AdReporter.getHolderClass(i)
            }
    }

    fun createRandomRender(i: Int): AdRender {
        // Each call draws again with equal odds, so repeated calls can return different render
        // types.
        return when ((0..2).random()) {
            1 -> BannerAdView()
            2 -> InterstitialAdView()
            else -> RewardAdView()
        }
    }
}
