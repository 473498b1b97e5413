/*
 * Supplies a RecyclerView card backed by a ProductAdCardBinding, whose holder overrides only the
 * start and end containers and the data source. Every other view slot keeps whatever CardHolder
 * provides. The inner holder reads the adapter's dataSource, so all holders from one adapter share
 * the same callback.
 */
package app.ui.card.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.reader.model.StateEvent
import app.records.filter.ScreenRequest
import app.state.ResultCallback
import app.main.ui.feed.databinding.ProductAdCardBinding

import com.dlsj.mfwfyjl.R

/**
 * 商品卡片适配器
 *
 * @property dataSource 数据源回调
 */
class ProductCardAdapter(
    private val dataSource: ResultCallback<StateEvent<ScreenRequest>>
) : CardAdapter() {

    /**
     * 创建视图持有者
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflates R.layout.nqi without attaching it, since RecyclerView adds the returned item
        // view to parent when it places the holder.
        return ProductCardHolder(inflater.inflate(R.layout.nqi, parent, false))
    }

    /**
     * 商品卡片视图持有者
     */
    inner class ProductCardHolder(itemView: View) :
        CardHolder<ProductAdCardBinding>(itemView) {

        /**
         * 获取左侧内容容器
         */
        override val startContainer: ViewGroup
            get() = binding.startContainer

        /**
         * 获取右侧内容容器
         */
        override val endContainer: ViewGroup
            get() = binding.endContainer

        /**
         * 获取数据源
         */
        override val sourceItems: ResultCallback<StateEvent<ScreenRequest>>?
            get() = dataSource
    }
}
