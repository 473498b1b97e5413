/*
 * Mutable holder for a session's label, user type, token and retry count.
 */
package app.session2

class SessionInfo {
    var label = ""

    var userType = 0

    var token: String? = null

    var retries = 0
}
