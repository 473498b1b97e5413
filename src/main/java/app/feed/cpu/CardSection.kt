package app.feed.cpu

/** A section that a content source fills with cards; page listeners are registered under its key. */
open class CardSection(name: String) : Section(name) {

    val adSlot: String get() = key
}
