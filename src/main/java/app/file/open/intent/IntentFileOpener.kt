/*
 * Hands a local file to another app: the path is logged, turned into an absolute path when it
 * parses as a file URI, wrapped by toContentUri in a content or file URI, and sent in a new-task
 * view intent that grants read permission.
 */
package app.file.open.intent

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider
import androidx.core.net.toFile

import com.oh.xbt.StringDecoder

import app.util.text.codec.bytes.ByteStringDecoder
import app.analytics.core.event.debug.logger.AnalyticsLogger

import java.io.File

class IntentFileOpener : FileOpener {
    override fun openFile(context: Context, path: String): Unit {
        AnalyticsLogger.logDebug(ByteStringDecoder.decode(byteArrayOf(), 85) + path)

        var file: File? = null
        try {
            file = Uri.parse(path).toFile()
        } catch (e: Exception) {
            // Not a file URI; the path is used as given.
        }
        val tempPath = if (file != null) file.absolutePath else path

        val intent = Intent(ByteStringDecoder.decode(byteArrayOf(), 65))
        intent.setDataAndType(this.toContentUri(context, tempPath), ByteStringDecoder.decode(byteArrayOf(), 165))
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private fun toContentUri(context: Context, path: String): Uri {
        // From API 24 a plain file URI cannot be passed to other apps, so FileProvider builds a
        // content URI under an authority made from the package name.
        val isAboveN = Build.VERSION.SDK_INT >= 24

        val file = File(path)
        return if (isAboveN) {
            FileProvider.getUriForFile(context, context.packageName + StringDecoder.decode(byteArrayOf(), 33), file)
        } else {
            Uri.fromFile(file)
        }
    }
}
