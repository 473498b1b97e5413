package app.playback

/** The service that the router serves under the SDK module's hidden path. */
interface PlaybackProvider {
    /** Hands the service the source (the device's advertising id) it reports under. */
    fun setSourceUrl(url: String)
}
