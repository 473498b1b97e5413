package app.session

/** An activity that can show the ad on return from the background, once it says it is ready. */
interface AdOpenListener {
    fun isReady(): Boolean
}
