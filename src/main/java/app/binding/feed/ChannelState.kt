package app.binding.feed

/** The feed pages' log channel, under the name this package's files use. */
typealias ChannelState = app.binding.feed2.ChannelState
