/*
 * Ad row binder for the image card layout R.layout.lmp. Each holder reads its title, cover image
 * and start and end containers from the layout's MediaAdCardBinding, and hands every ad event to
 * the adapter's dataSource.
 */
package app.ui.card.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import app.reader.model.StateEvent
import app.records.filter.ScreenRequest
import app.state.ResultCallback
import app.main.ui.feed.databinding.MediaAdCardBinding

import com.dlsj.mfwfyjl.R

/**
 * 图片卡片适配器：大图、标题与左右内容容器
 *
 * @property dataSource 数据源回调
 */
class ImageCardAdapter(
    private val dataSource: ResultCallback<StateEvent<ScreenRequest>>
) : CardAdapter() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // Attach is false because RecyclerView adds the item view itself.
        return ImageCardHolder(inflater.inflate(R.layout.lmp, parent, false))
    }

    /**
     * Declared inner so that sourceItems can read the enclosing adapter's dataSource.
     */
    inner class ImageCardHolder(itemView: View) : CardHolder<MediaAdCardBinding>(itemView) {
        override val titleView: View get() = binding.titleView
        override val startContainer: ViewGroup get() = binding.startContainer
        override val endContainer: ViewGroup get() = binding.endContainer
        override val sourceItems: ResultCallback<StateEvent<ScreenRequest>>? get() = dataSource
        override fun getCoverImage(): ImageView? = binding.coverImage
    }
}
