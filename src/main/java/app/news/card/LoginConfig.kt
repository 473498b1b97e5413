package app.news.card

/** The ad platforms' login settings in the server's config: Pangle's app id holder and Baidu's app code. */
class LoginConfig {
    class AppIdHolder

    class AppCode
}
