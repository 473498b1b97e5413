/*
 * Base binder for ad rows in a MultiType list. Each subclass creates a CardHolder, and binding an
 * item casts the holder to CardHolder and lets it attach the ad. The holder gets its data binding
 * from the item view and exposes optional views that subclasses may override.
 */
package app.ui.card.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import app.reader.model.Ad
import app.reader.model.StateEvent
import app.records.filter.ScreenRequest
import app.state.ResultCallback

import com.drakeet.multitype.ItemViewBinder

/**
 * 广告卡片适配器基类：把列表中的广告绑定到卡片，广告事件交给卡片的数据源回调
 */
abstract class CardAdapter : ItemViewBinder<Ad, RecyclerView.ViewHolder>() {

    /**
     * Holders from onCreateViewHolder must be CardHolder instances; any other holder type throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Ad) {
        (holder as CardHolder<*>).bind(item)
    }

    /**
     * 广告卡片视图持有者：卡片布局的绑定与其视图
     */
    abstract class CardHolder<B : ViewDataBinding>(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Binds the item view that is already inflated; the non-null assertion makes construction
         * fail if no binding comes back.
         */
        val binding: B = DataBindingUtil.bind(itemView)!!

        open val titleView: View? get() = null

        open val thumbnailView: View? get() = null

        abstract val startContainer: ViewGroup

        abstract val endContainer: ViewGroup

        abstract val sourceItems: ResultCallback<StateEvent<ScreenRequest>>?

        open fun getPriceView(): TextView? = null

        open fun getTagView(): TextView? = null

        open fun getCoverImage(): ImageView? = null

        /**
         * 绑定广告：广告的视图为本卡片，其事件交给数据源，然后展示
         */
        fun bind(item: Ad) {
            // With no source callback the ad is not bound to the view, but onReady still runs.
            sourceItems?.let { item.bindView(itemView, it) }
            item.onReady()
        }
    }
}
