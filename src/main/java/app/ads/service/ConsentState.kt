package app.ads.service

/** What the attribution server last answered about consent: the error code of its refusal, null while none came. */
object ConsentState {
    var errorCode: Int? = null
        private set

    fun markConsent(code: Int) {
        errorCode = code
    }
}
