package app.browser

/** Takes the path, extras, name and flag of a route request (a page that a route opens). */
interface RouteRequestTarget {
    var path: String
    var extras: String
    var name: String
    var flag: Boolean
}
