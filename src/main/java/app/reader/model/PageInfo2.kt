package app.reader.model

/** The state of a page that the ad manager publishes. */
class PageInfo2
