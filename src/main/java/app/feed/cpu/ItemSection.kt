package app.feed.cpu

import app.news.card.NewsCard
import app.news.card.PageItem

/** A section of the app's own content (the content server's items, or the bundled cards): its cards take the section's page. */
class ItemSection(name: String) : Section(name) {

    private val bound = ArrayList<NewsCard>()

    /** A card's entry in this section. */
    inner class Entry(private val card: NewsCard) {
        fun attach() {
            bound.add(card)
        }
    }

    fun setPageItem(item: PageItem?) {
        params = item
        bound.forEach { it.newsTab = item }
    }

    /** The server's news items of [page] as cards: title, link, source, images (a text card without any). */
    fun loadItems(page: PageItem, entries: List<MediaItem>) {
        val cards = entries.map { entry ->
            NewsCard().also { card ->
                card.title = entry.title
                card.jumpUrl = entry.url
                card.author = entry.displayName
                card.imgList = entry.getImageUrls()
                card.type = if (card.imgList.isNullOrEmpty()) NewsCard.TYPE_NONE else NewsCard.TYPE_TEXT
                Entry(card).attach()
            }
        }
        items = cards
        setPageItem(page)
    }
}
