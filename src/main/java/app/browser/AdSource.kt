package app.browser

/** Takes the group of a route request. */
interface AdSource {
    var group: String
}
