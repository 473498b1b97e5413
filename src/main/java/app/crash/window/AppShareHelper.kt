/*
 * Four share actions each build a text or URL and pass it to NavRouter.navigate as a RouteRequest,
 * together with two decoded strings. The private properties and versionCode are getters, so each
 * share re-reads the channel, app name and SDK type from AppInitializer and AppHolder.
 * shareWithSignature joins app id, device token and version name into a key=value payload and
 * Base64url-encodes it. It then appends the result to a configured base URL, and if any of these
 * steps throws it shares a decoded fallback string instead.
 */
package app.crash.window

import app.crypto.strings.decryptBase64
import app.codec.text.builder.appendDecoded
import app.bootstrap.AppInitializer
import app.browser.NavRouter
import app.startup.monitor.AppHolder
import app.startup.logging.Logger2
import app.security.root.RootDetector
import com.dlsj.mfwfyjl.R
import com.m.codec.NativeStringDecoder
import okio.ByteString.Companion.toByteString

object AppShareHelper {

    /** Channel name taken from the app initializer. */
    private val channelName: String
        get() = AppInitializer.getChannel()

    /** App name from the string resources. */
    private val appName: String
        get() = AppHolder.getString(R.string.app_name)

    /**
     * Read from AppInitializer.getSdkType() on every access and never cached.
     */
    val versionCode: Int
        get() = AppInitializer.getSdkType()

    /** Opens a share request with the text built from version code, app name and channel. */
    fun shareApp() {
        // RootDetector builds the share text from version code, app name and channel, passed in
        // that order.
        val text = RootDetector.buildShareText(versionCode, appName, channelName)
        // The first argument is null, and the request's last two fields are decoded constants
        // rather than values computed here.
        NavRouter.navigate(
            null,
            NavRouter.RouteRequest(
                text,
                NativeStringDecoder.decodeString(byteArrayOf(), 253),
                NativeStringDecoder.decodeString(byteArrayOf(), 250)
            )
        )
    }

    /**
     * Looks up a base URL from config under a decoded key, then appends a decoded suffix to a
     * builder that already holds it. The combined result is shared as the link.
     */
    fun shareAppLink() {
        val baseUrl = AppInitializer.getConfigValue(decryptBase64(byteArrayOf(), 129))
        val shareLink = appendDecoded(byteArrayOf(), 158, StringBuilder().append(baseUrl))
        NavRouter.navigate(
            null,
            NavRouter.RouteRequest(
                shareLink,
                decryptBase64(byteArrayOf(), 255),
                decryptBase64(byteArrayOf(), 152)
            )
        )
    }

    fun shareWithSignature() {
        // The try covers the config lookups, decoding and encoding, so any exception becomes the
        // fallback message and navigate still runs.
        val shareMessage = try {
            val params = listOf(
                NativeStringDecoder.decodeString(byteArrayOf(), 73) to AppInitializer.getAppId(),
                NativeStringDecoder.decodeString(byteArrayOf(), 167) to AppInitializer.getDeviceToken(),
                decryptBase64(byteArrayOf(), 138) to AppInitializer.getVersionName()
            )
            // Pairs ("a","1") and ("b","2") with separator S give "a=1Sb=2". A null value appears
            // as the text null.
            val signaturePayload = params
                .map { (key, value) -> "$key=$value" }
                .joinToString(decryptBase64(byteArrayOf(), 156)) { it }

            Logger2.log(NativeStringDecoder.decodeString(byteArrayOf(), 204) + signaturePayload)

            // Kotlin's toByteArray encodes as UTF-8, and base64Url uses the URL-safe alphabet, so
            // the result needs no escaping of + or /.
            val signatureParam = signaturePayload.toByteArray().toByteString().base64Url()

            Logger2.log(decryptBase64(byteArrayOf(), 20) + signatureParam)

            val baseUrl = AppInitializer.getConfigValue(decryptBase64(byteArrayOf(), 165))
            // The result is the base URL, then the decoded literal, then the encoded payload, and
            // the payload must stay last.
            buildString {
                append(baseUrl)
                append(
                    NativeStringDecoder.decodeString(
                        byteArrayOf(
                            31, 121, 30, 118, 26, 70, 53, -3, -74, -11, -74, 90, 119, 78, 88,
                            -90, 73, -65, 91, 91, -10, -124, 20, -74, -11, 26, 102, 127,
                            -125, 76, -30, -14, -124, -43, -5, 51, -34, 13
                        ),
                        214
                    )
                )
                append(signatureParam)
            }
        } catch (e: Exception) {
            // Any failure above yields this decoded string in place of a link.
            decryptBase64(byteArrayOf(), 98)
        }

        NavRouter.navigate(
            null,
            NavRouter.RouteRequest(
                shareMessage,
                decryptBase64(byteArrayOf(), 185),
                decryptBase64(byteArrayOf(), 9)
            )
        )
    }

    /** Opens a share request with the channel text built from version code, app name and channel. */
    fun shareAppWithChannel() {
        // Same flow as shareApp, but the text comes from RootDetector.buildChannelText.
        val text = RootDetector.buildChannelText(versionCode, appName, channelName)
        NavRouter.navigate(
            null,
            NavRouter.RouteRequest(
                text,
                NativeStringDecoder.decodeString(byteArrayOf(), 219),
                decryptBase64(byteArrayOf(), 28)
            )
        )
    }
}
