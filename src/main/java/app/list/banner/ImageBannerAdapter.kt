/*
 * Feeds ItemData into a banner widget: each page inflates a data-bound layout, shows the item's
 * image resource and forwards taps on it to an optional callback.
 */
package app.list.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.list.model.ItemData
import app.ui.databinding.BannerItemBinding
import com.dlsj.mfwfyjl.R
import com.youth.banner.adapter.BannerAdapter

class ImageBannerAdapter(datas: MutableList<ItemData>) : BannerAdapter<ItemData, ImageBannerAdapter.ImageViewHolder>(datas) {

    /**
     * Read when a tap happens, not when the page is bound, so a listener set after binding still
     * gets taps; while it is null, taps are ignored.
     */
    @JvmField
    var listener: ItemClickCallback? = null

    interface ItemClickCallback {
        fun onItemClick(item: ItemData)
    }

    inner class ImageViewHolder(view: View, @JvmField val binding: BannerItemBinding) : RecyclerView.ViewHolder(view)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        /**
         * The parent is passed only for layout parameters with attach set to false, because the
         * banner's RecyclerView attaches the holder view itself.
         */
        val binding = DataBindingUtil.inflate<BannerItemBinding>(LayoutInflater.from(parent.context), R.layout.wpl, parent, false)
        return ImageViewHolder(binding.root, binding)
    }

    override fun onBindView(holder: ImageViewHolder, data: ItemData, position: Int, size: Int) {
        holder.binding.apply {
            image.setImageResource(data.imageRes)
            // Reset on every bind, so a recycled holder reports the item it shows now rather than
            // an earlier one.
            image.setOnClickListener { listener?.onItemClick(data) }
        }
    }

}
