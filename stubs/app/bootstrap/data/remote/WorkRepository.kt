package app.bootstrap.data.remote

/**
 * Stand-in for the server of the paged list that InfiniteScrollFragment shows (its address and
 * protocol are not in this program): the server can't be reached from here, so every page answers
 * nothing, as without a network.
 */
object WorkRepository {
    @Suppress("UNUSED_PARAMETER")
    fun fetchAds(page: Int, pageSize: Int): List<WorkEntity>? = null
}
