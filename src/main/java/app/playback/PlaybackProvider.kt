package app.playback

/** The service that the router serves under the SDK module's hidden path. */
interface PlaybackProvider
