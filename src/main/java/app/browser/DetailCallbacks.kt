package app.browser

/** The callbacks of [DetailFragment]'s page. */
interface DetailCallbacks {
    /** Handed to the page through the shared store: it fills the page it is attached to. */
    interface AdOpenListener {
        fun attach(fragment: DetailFragment)
    }
}
