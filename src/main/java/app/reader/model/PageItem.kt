package app.reader.model

/** The page item a screen request holds. */
class PageItem
