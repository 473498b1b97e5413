package app.ads.cpu

import app.feed.cpu.Section
import app.news.card.PageItem
import app.state.Resource

/** A source of the news feed: its channels, a channel's pages and the sections it keeps. */
interface AdFeedSource {

    suspend fun fetchPages(position: Int): Resource<List<PageItem>>

    suspend fun fetchPageDetail(pageKey: String, position: Int): Resource<Section>

    suspend fun refreshPage(pageKey: String, pageItem: PageItem, position: Int): Resource<Section>

    suspend fun loadCache(pageItem: PageItem): Section?

    suspend fun saveCache(section: Section): Boolean
}
