package app.cache.options

/**
 * 请求参数
 */
class RequestOptions {

    /**
     * URL地址
     */
    var url: String? = null

    /**
     * 缓存路径
     */
    var path: String = ""

    /**
     * 最大缓存数
     */
    var maxSize = 0

    /**
     * 过期时间
     */
    var timeout = 0

}
