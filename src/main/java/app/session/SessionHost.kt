package app.session

/** A screen whose session the prompt dialog switches off when its page is cancelled. */
interface SessionHost {
    fun setSessionEnabled(enabled: Boolean)
}
