package app.ui.list

/**
 * Checks the token that opens the menu's hidden panel ([RapidClickRunnable]'s input dialog). How a
 * token is made is not in the code here, so no token is taken: the gate stays closed.
 */
object DateTokenValidator {
    fun isValidToken(token: String): Boolean = false
}
