package app.news.card

/** The ad platforms' login settings in the server's config: Pangle's app id holder and Baidu's app code. */
class LoginConfig {
    /** Which content the content page shows. */
    var key: String? = null

    var authInfo: AppIdHolder? = null

    var appCode: AppCode? = null

    class AppIdHolder {
        var appId: String? = null
        var subChannel: String? = null
    }

    class AppCode {
        var appId: String? = null
        var placementId: String = ""
    }
}
