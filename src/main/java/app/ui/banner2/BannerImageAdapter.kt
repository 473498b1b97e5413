/*
 * Shows a list of NavItem as banner pages and reports taps on them. onCreateHolder inflates one
 * data-binding layout per page and keeps its binding in the holder. onBindView sets the item's
 * icon and attaches a BannerItemClickListener that passes taps to the adapter's listener.
 */
package app.ui.banner2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.BannerItemBinding
import app.ui.model.item.NavItem
import com.dlsj.mfwfyjl.R
import com.youth.banner.adapter.BannerAdapter

class BannerImageAdapter(
    list: List<NavItem>,
) : BannerAdapter<NavItem, BannerImageAdapter.BannerViewHolder>(list) {

    inner class BannerViewHolder(itemView: View, val binding: BannerItemBinding):
        RecyclerView.ViewHolder(itemView)

    interface OnBannerClickListener {
        fun onItemClick(item: NavItem)
    }

    /**
     * While null, taps do nothing; it is read at click time, so it may be set after pages are
     * bound.
     */
    var listener: OnBannerClickListener? = null


    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {


        val inflater = LayoutInflater.from(parent.context)
        // Passing false leaves attaching the view to the banner's RecyclerView, while parent still
        // supplies layout params.
        val binding = DataBindingUtil.inflate<BannerItemBinding>(
            inflater,
            R.layout.wpl,
            parent,
            false
        )
        return BannerViewHolder(binding.root, binding);

    }

    override fun onBindView(
        holder: BannerViewHolder,
        data: NavItem,
        position: Int,
        size: Int,
    ) {
        val binding = holder.binding
        binding.image.setImageResource(data.iconRes)
        // A new listener is set on every bind, so a recycled view reports its current item.
        binding.image.setOnClickListener(BannerItemClickListener(this, data))


    }
}
