/*
 * Shows NewsCard items as rows of a RecyclerView list, each with title, cover image, brand name,
 * logo, action button and close button. Tapping close sets the card's isClose flag and asks the
 * adapter to rebind that row, and bind then collapses every view of the row. Otherwise bind fills
 * the views and finally passes a bundle of them to the card's cache callback.
 */
package app.ui.cards.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.crypto.strings.codec.impl.StringCipher
import app.base.view.BindingAdapter2
import app.news.card.NewsCard
import app.news.card.ViewBundle
import app.image.core.ImageLoader2
import app.main.ui.feed.databinding.FeedItemBinding
import com.dlsj.mfwfyjl.R
import com.m.codec.NativeStringDecoder

class FeedItemAdapter : BindingAdapter2<NewsCard>() {

    inner class FeedItemViewHolder(itemView: View) : BindingViewHolder<NewsCard, FeedItemBinding>(itemView) {

        /**
         * Built lazily so binding is ready when first read, then reused across every rebind of
         * this holder.
         */
        private val views by lazy {
            ViewBundle(itemView.rootView, arrayListOf(
                binding.titleText, binding.coverImage, binding.brandNameText,
                binding.logoImage, binding.actionButton), arrayListOf(binding.secondaryText))
        }

        init {
            binding.closeButton.setOnClickListener {
                // Read at click time, so it names the item the row shows now; the same index
                // fetches the card and refreshes the row.
                val cachePos = layoutPosition;
                val data = adapter.items[cachePos] as NewsCard
                data.isClose = true
                adapter.notifyItemChanged(cachePos)
            }
        }

        override fun bind(newsCard: NewsCard) {
            // A closed card skips image loading and the cache callback entirely.
            if (newsCard.isClose) {
                binding.titleText.visibility = View.GONE
                binding.coverImage.visibility = View.GONE
                binding.divider.visibility = View.GONE
                binding.brandNameText.visibility = View.GONE
                binding.secondaryText.visibility = View.GONE
                binding.logoImage.visibility = View.GONE
                binding.actionButton.visibility = View.GONE
                binding.closeButton.visibility = View.GONE
                return;
            }
            // Holders are recycled, so a row last bound to a closed card would stay hidden without
            // this reset.
            binding.titleText.visibility = View.VISIBLE
            binding.coverImage.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
            binding.brandNameText.visibility = View.VISIBLE
            binding.secondaryText.visibility = View.VISIBLE
            binding.logoImage.visibility = View.VISIBLE
            binding.actionButton.visibility = View.VISIBLE
            binding.closeButton.visibility = View.VISIBLE

            // The title view is shown with the card's title, and hidden when it has none
            newsCard.title.takeUnless { it.isNullOrEmpty() }?.apply {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = newsCard.title
            } ?: kotlin.run {
                binding.titleText.visibility = View.GONE
            }

            // A null or empty list gives the loader an empty string.
            val img = if (newsCard.imgList.isNullOrEmpty()) "" else newsCard.imgList!![0]
            ImageLoader2.getInstance().loadSimple(binding.coverImage, img)
            binding.brandNameText.text = newsCard.brandName ?: StringCipher.decryptBase64(byteArrayOf(), 106)
            // needDownload chooses which of the two decoded labels the button shows.
            binding.actionButton.text = if (newsCard.needDownload) StringCipher.decryptBase64(byteArrayOf(), 239) else NativeStringDecoder.decodeString(byteArrayOf(), 122)
            ImageLoader2.getInstance().loadSimple(binding.logoImage, newsCard.logoUrl ?: "");
            // Hand the card's views to its callback
            newsCard.cache?.accept(views)
        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        // Not attached here because RecyclerView adds the row itself.
        val root = inflater.inflate(R.layout.tar, group, false);
        return FeedItemViewHolder(root);
    }

}
