/*
 * Binds news cards to rows with text and an image strip. The adapter inflates each row, and the
 * holder fills in the title and author. It shows or hides the strip based on the card's image
 * list. It then passes a lazily built bundle of the title, author and strip views to the card's
 * cache, when one is present.
 */
package app.ui.cards.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.view.BindingAdapter2
import app.databinding.generated.CardBinding
import app.image.core.ImageLoader2
import app.news.card.NewsCard
import app.news.card.ViewBundle
import com.dlsj.mfwfyjl.R

class TextCardAdapter: BindingAdapter2<NewsCard>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return TextCardHolder(inflater.inflate(R.layout.sez, parent, false))
    }

    inner class TextCardHolder(itemView: View): BindingViewHolder<NewsCard, CardBinding>(itemView) {
        private val lazyViews by lazy {
            binding.run {
                ViewBundle(itemView.rootView, arrayListOf(
                    title,
                    author,
                    imageList
                ), arrayListOf())
            }
        }

        override fun bind(item: NewsCard) {
            binding.run {
                title.text = item.title
                author.text = item.author
                // A null or empty list collapses the strip with GONE, so it takes no space.
                // Otherwise the strip is set VISIBLE again, which matters when a recycled holder
                // last showed a card without images.
                if (item.imgList.isNullOrEmpty()) {
                    imageList.visibility = View.GONE
                } else {
                    imageList.visibility = View.VISIBLE
                    // Entries 0, 1 and 2 are loaded in order into the three cover views.
                    ImageLoader2.getInstance().loadSimple(imageCover1, item.imgList!![0])
                    ImageLoader2.getInstance().loadSimple(imageCover2, item.imgList!![1])
                    ImageLoader2.getInstance().loadSimple(imageCover3, item.imgList!![2])
                }
            }
            item.cache?.accept(lazyViews)
        }
    }
}
