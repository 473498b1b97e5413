/*
 * Binds news cards into compact list rows in the same way as the full-size card adapter, inflating
 * the compact layout and filling in title, author and first image before passing a per-holder
 * ViewBundle to the card's cache.
 */
package app.ui.cards.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.view.BindingAdapter2
import app.databinding.generated.card.CompactCardBinding
import app.image.core.ImageLoader2
import app.news.card.NewsCard
import app.news.card.ViewBundle
import com.dlsj.mfwfyjl.R

class SectionHolder : BindingAdapter2<NewsCard>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        // RecyclerView attaches the row itself, so the inflated view is not attached to the parent
        // here.
        val view = inflater.inflate(R.layout.ikg, group, false)
        return CompactCardViewHolder(view)
    }

    inner class CompactCardViewHolder(view:View): BindingAdapter2.BindingViewHolder<NewsCard, CompactCardBinding>(view){
        /**
         * Created lazily on first bind and shared by all later binds of this holder; its text
         * views are listed as title, image, author.
         */
        private val bundle : ViewBundle by lazy {
            ViewBundle(
                view = view.rootView,
                texts = arrayListOf(binding.title, binding.image, binding.author),
                images = arrayListOf()
            )
        }
        override fun bind(item: NewsCard) {
            binding.title.text = item.title
            binding.author.text = item.author

            // Takes the first image URL, falling back to "" when imgList is null or empty.
            val url = item.imgList?.getOrNull(0) ?: ""
            val loader:ImageLoader2 = ImageLoader2.getInstance()
            loader.loadSimple(binding.image, url)

            // Runs only for cards whose cache is set.
            item.cache?.accept(bundle)

        }
    }
}
