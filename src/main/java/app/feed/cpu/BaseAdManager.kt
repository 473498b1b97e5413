package app.feed.cpu

/** A section that a content source fills with cards; page listeners are registered under its key. */
open class BaseAdManager(name: String) : Section(name) {

    val adSlot: String get() = key
}
