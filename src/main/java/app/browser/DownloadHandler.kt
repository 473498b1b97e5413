/*
 * Handles WebView download requests by passing each non-empty URL with a positive content length
 * to an ItemService. The service is found lazily through ARouter. Empty URLs, non-positive lengths
 * and a missing service are logged as errors.
 */
package app.browser

import android.webkit.DownloadListener
import app.crypto.strings.decryptBase64
import com.alibaba.android.arouter.launcher.ARouter
import app.router.buildOrNull
import app.startup.log.Logger2
import com.m.codec.NativeStringDecoder

class DownloadHandler : DownloadListener {

    /**
     * Resolved on first access. A missing route or a result of the wrong type yields null, and
     * lazy keeps that null.
     */
    private val serviceLazy = lazy {
        ARouter.getInstance()
                .buildOrNull(NativeStringDecoder.decodeString(byteArrayOf(), 185))
                ?.navigation() as? ItemService
    }
    private val service: ItemService? by serviceLazy


    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {

        when {
            url.isNullOrEmpty() -> Logger2.error(NativeStringDecoder.decodeString(byteArrayOf(), 97))
            // A length of zero or below falls through to the final error branch.
            contentLength > 0 -> {
                if (this.service != null) {
                    Logger2.info(NativeStringDecoder.decodeString(byteArrayOf(), 216) + url + "]")
                    this.service?.preload(url)
                } else {
                    Logger2.error(NativeStringDecoder.decodeString(byteArrayOf(), 134))
                }
            }
            else -> Logger2.error(decryptBase64(byteArrayOf(), 217))
        }
    }
}
