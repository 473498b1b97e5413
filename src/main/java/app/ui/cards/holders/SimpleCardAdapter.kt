/*
 * Binds news cards to list rows. The adapter inflates each row, and the holder writes the title,
 * description and author text into its binding. It then hands a lazily built bundle of those three
 * views to the card's cache, if the card has one.
 */
package app.ui.cards.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.view.BindingAdapter2
import app.databinding.generated.SimpleCardBinding
import app.news.card.NewsCard
import app.news.card.ViewBundle
import com.dlsj.mfwfyjl.R

class SimpleCardAdapter: BindingAdapter2<NewsCard>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return SimpleCardHolder(inflater.inflate(R.layout.mec, parent, false))
    }

    inner class SimpleCardHolder(itemView: View): BindingViewHolder<NewsCard, SimpleCardBinding>(itemView) {
        /**
         * Built on the first bind and kept for the holder's life, so every later item bound to a
         * recycled row receives the same bundle.
         */
        private val lazyViews by lazy {
            binding.run {
                ViewBundle(itemView.rootView, arrayListOf(title, desc, author), arrayListOf())
            }
        }

        override fun bind(item: NewsCard) {
            binding.run {
                title.text = item.title
                desc.text = item.desc
                author.text = item.author
            }
            item.cache?.accept(lazyViews)
        }
    }

}
