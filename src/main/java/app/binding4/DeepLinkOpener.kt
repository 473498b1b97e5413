/*
 * Opens links in other apps with startActivity, reports the result as a status code, and passes
 * any URI it could not open to the fallback consumer given at construction. The shared context
 * starts as the application context from AppHolder. A context passed to openUri replaces it for
 * all later calls. tryOpenInPackage checks that the package is installed on the IO dispatcher,
 * then starts an intent aimed at that package on the Main dispatcher.
 */
package app.binding4

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri
import app.crypto.builder.BuilderUtils
import app.crypto.strings.Serialized
import app.startup.logging.Logger2
import app.startup.monitor.AppHolder
import com.m.codec.NativeStringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class DeepLinkOpener(private val fallbackConsumer: Consumer<Uri>) {
    /**
     * Mutable and shared by both open paths; while it is null, neither path starts anything.
     */
    var context: Context? = null
    init {
        context = AppHolder.getAppContext()
    }
    
    
    suspend fun tryOpenInPackage(packageName: String, original_url: String): Boolean {
        val installed = withContext(Dispatchers.IO) {
            isPackageInstalled(packageName)
        }
        // Returns false before any URL is built when the package is missing.
        if (!installed) return false

        val generated_url = BuilderUtils.buildUrl(byteArrayOf(), 125, StringBuilder(), original_url)
        // Set only inside the Main block, so it stays false if the context is null or
        // startActivity throws.
        var res = false
        val intent = Intent(Serialized.decryptBase64(byteArrayOf(), 232)).apply {
            setPackage(packageName)
            data = Uri.parse(generated_url)
        }
        withContext(Dispatchers.Main) {
            val ctx = context ?: return@withContext
            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
            // context, and throws without it.
            if(ctx !is Activity) intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
            try {
                ctx.startActivity(intent)
                res = true
            } catch (e: Exception) {
                //do nothing
            }
        }
        return res
    }
    

    /**
     * An empty or unparsable URL returns STATUS_INVALID without calling the fallback.
     */
    fun openUri(url: String, context: Context? = null): Int {
        if (url.isEmpty()) return STATUS_INVALID

        val uri: Uri = try {
            Uri.parse(url)
        } catch (e1: Exception) {
            getLogger().error(Serialized.decryptBase64(byteArrayOf(), 18) + url)
            return STATUS_INVALID
        }

        getLogger().debug(NativeStringDecoder.decode(byteArrayOf(), 174) + url)
        // Stays STATUS_INVALID when the scheme matches either compared string or no context is
        // available.
        var status = STATUS_INVALID

        if (!uri.scheme.equals(NativeStringDecoder.decode(byteArrayOf(), 119), true) &&
            !uri.scheme.equals(Serialized.decryptBase64(byteArrayOf(), 28), true)
        ) {
            // get() returns the context at once, so the field keeps a direct reference to the
            // caller's context.
            if (context != null) this.context = WeakReference(context).get()

            this.context?.let { ctx ->
                val browse = Intent(NativeStringDecoder.decode(byteArrayOf(), 29)).apply {
                    if(ctx !is Activity) addFlags(FLAG_ACTIVITY_NEW_TASK)
                    addCategory(NativeStringDecoder.decode(byteArrayOf(), 212))
                    addCategory(NativeStringDecoder.decode(byteArrayOf(), 87))
                    data = uri
                }

                status = try {
                    ctx.startActivity(browse)
                    STATUS_OPENED
                } catch (e: Exception) {
                    getLogger().warn(Serialized.decryptBase64(byteArrayOf(), 245) + url)
                    STATUS_FAILED
                }
            }
        }

        // Both STATUS_FAILED and a parsed STATUS_INVALID send the URI to the fallback consumer.
        if (status != STATUS_OPENED) {
            fallbackConsumer.accept(uri)
        }

        return status
    }
    /**
     * Returns false when there is no context, and also when getPackageInfo throws for a package
     * that is not installed.
     */
    suspend fun isPackageInstalled(packageName: String): Boolean {
        val pm = context?.packageManager
        return try {
            pm?.getPackageInfo(packageName, 0) != null
        } catch (e: Exception) {
            false
        }
    }
    
    fun isWebUri(uri: Uri?): Boolean {
        if (uri == null) {
            return false
        }
        // Both comparisons ignore case. A null scheme matches neither, so the result is false.
        return uri.scheme.equals(NativeStringDecoder.decode(byteArrayOf(), 109), true) || 
               uri.scheme.equals(NativeStringDecoder.decode(byteArrayOf(), 121), true
        )
    }

    fun getLogger(): Logger2.Logger {
        return Logger2.getInstance(NativeStringDecoder.decode(byteArrayOf(), 13));
    }

    public companion object {
        /**
         * Codes returned by openUri.
         */
        const val STATUS_OPENED = 0
        const val STATUS_INVALID = 1
        const val STATUS_FAILED = 2
    }
}
