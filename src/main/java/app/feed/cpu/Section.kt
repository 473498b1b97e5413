/*
 * Base holder for a keyed section with optional page parameters, cards and a label.
 */
package app.feed.cpu

import app.news.card.NewsCard
import app.news.card.PageItem

open class Section(open val key: String) {

    var params: PageItem? = null

    var items: List<NewsCard>? = null

    var label: String = ""

}
