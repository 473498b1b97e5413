/*
 * Shows Item entries in a RecyclerView, filling each row from one Item. Tapping a row's menu
 * button marks that Item followed and rebinds its position, so bind then hides all eight row
 * views. Rows not followed get their text and images, then pass a lazily built ItemViews to the
 * item's callback.
 */
package app.ui.list.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.store.auth.Item
import app.store.auth.ItemViews
import app.ui.base.binding.BaseBindingAdapter
import app.ui.image.ImageLoader2
import app.news.tab.adapter.ListItemBinding
import app.common.text.codec.impl.TextDecoder
import com.dlsj.mfwfyjl.R
import com.oh.xbt.StringDecoder

class ItemAdapter : BaseBindingAdapter<Item>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, container: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.jz7, container, false)
        return ItemViewHolder(view)
    }

    inner class ItemViewHolder(view: View) : BaseBindingAdapter<Item>.BaseBindingViewHolder<Item, ListItemBinding>(view) {

        init {
            // Set once per holder; layoutPosition is read at click time, so it matches whichever
            // item the holder shows now.
            binding.menuButton.setOnClickListener {
                val position = layoutPosition
                // Changes the shared Item itself, so the followed state survives recycling;
                // notifyItemChanged reruns bind.
                adapter.items[position].followed = true
                adapter.notifyItemChanged(position)
            }
        }

        override fun bind(item: Item) {
            val iconInvisible: Boolean
            val binding2 = binding
            val followed = item.followed
            iconInvisible = followed
            // All eight views get one visibility first, so a recycled holder never keeps views
            // shown for an earlier item.
            val visibility = if (iconInvisible) View.GONE else View.VISIBLE
            binding2.titleView.visibility = visibility
            binding2.coverImage.visibility = visibility
            binding2.divider.visibility = visibility
            binding2.descriptionView.visibility = visibility
            binding2.subtitleView.visibility = visibility
            binding2.actionIcon.visibility = visibility
            binding2.actionButton.visibility = visibility
            binding2.menuButton.visibility = visibility
            // Followed items stop here with every view GONE, and their callback is not called.
            if (followed) {
                return
            }

            val title = item.title
            val titleInvisible = title.isNullOrEmpty()
            if (titleInvisible) {
                binding2.titleView.visibility = View.GONE
            } else {
                binding2.titleView.visibility = View.VISIBLE
                binding2.titleView.text = title
            }

            val images = item.images
            // Only the first image is used; a null or empty list yields an empty url.
            val url = if (images.isNullOrEmpty()) "" else images[0]
            ImageLoader2.get().load(binding2.coverImage, url)

            binding2.descriptionView.text = item.description ?: TextDecoder.decode(byteArrayOf(), 221)

            val buttonText = if (item.isVideo) StringDecoder.decode(byteArrayOf(), 66) else StringDecoder.decode(byteArrayOf(), 250)
            binding2.actionButton.text = buttonText

            ImageLoader2.get().load(binding2.actionIcon, item.coverUrl ?: "")

            item.viewsCallback?.accept(views)
        }

        /**
         * Built on first access, then reused by every later bind of this holder; the second list
         * holds only the subtitle.
         */
        private val views: ItemViews by lazy {
            ItemViews(
                view.rootView,
                arrayListOf<View>(
                    binding.titleView,
                    binding.coverImage,
                    binding.descriptionView,
                    binding.actionIcon,
                    binding.actionButton,
                ),
                arrayListOf<View>(
                    binding.subtitleView,
                )
            )
        }
    }
}
