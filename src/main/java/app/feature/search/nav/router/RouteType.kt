package app.feature.search.nav.router

/**
 * The kinds of search page that a link's type segment can name, each under its key. The first
 * commit names none of them, so none is listed: a link with a type segment matches no kind.
 */
enum class RouteType {
    ;

    fun key(): String = name
}
