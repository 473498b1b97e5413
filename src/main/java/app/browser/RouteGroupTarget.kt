package app.browser

/** Takes the group of a route request. */
interface RouteGroupTarget {
    var group: String
}
