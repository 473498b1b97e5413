/*
 * Supplies a RecyclerView card backed by a MediaAdCardBinding, whose holder fills CardHolder's
 * title, thumbnail, container, tag and cover slots from the binding. It shares the adapter's
 * single dataSource callback through the inner-class reference. It matches the detail card's
 * holder except that no price view is overridden, so that slot keeps CardHolder's default.
 */
package app.ui.card.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.reader.model.StateEvent
import app.records.filter.ScreenRequest
import app.state.ResultCallback
import app.main.ui.feed.databinding.MediaAdCardBinding

import com.dlsj.mfwfyjl.R

/**
 * 视频卡片适配器
 *
 * @property dataSource 数据源回调
 */
class VideoCardAdapter(
    private val dataSource: ResultCallback<StateEvent<ScreenRequest>>
) : CardAdapter() {

    /**
     * 创建视图持有者
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflates R.layout.vvn with attachToRoot false; RecyclerView attaches the returned view
        // itself, and attaching here would give the view a parent twice.
        return VideoCardHolder(inflater.inflate(R.layout.vvn, parent, false))
    }

    /**
     * 视频卡片视图持有者
     */
    inner class VideoCardHolder(itemView: View) :
        CardHolder<MediaAdCardBinding>(itemView) {

        /**
         * 获取标题视图
         */
        override val titleView: View
            get() = binding.titleView

        /**
         * 获取缩略图视图
         */
        override val thumbnailView: View
            get() = binding.thumbnailView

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

        /**
         * 获取标签视图
         */
        override fun getTagView(): TextView? {
            // Returns binding.tagView for the tag slot; the nullable type follows CardHolder's
            // declaration.
            return binding.tagView
        }

        /**
         * 获取封面图片视图
         */
        override fun getCoverImage(): ImageView? {
            // The cover slot is read straight from the binding on each call rather than stored in
            // the holder.
            return binding.coverImage
        }
    }
}
