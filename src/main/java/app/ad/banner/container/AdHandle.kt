package app.ad.banner.container

/** The page that the ad facade loads into a container, as the router hands it back. */
interface AdHandle {
    /** Releases the page. */
    fun close()
}
