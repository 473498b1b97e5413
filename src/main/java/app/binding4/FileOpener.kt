/*
 * Opens a local file in another app: open logs the path, turns a file-scheme URI into an absolute
 * path when it can, has toContentUri wrap that path as a content URI, and starts an implicit
 * activity with read access granted.
 */
package app.binding4

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import app.state2.Logger
import com.m.codec.StringDecoder
import java.io.File

class FileOpener:Navigator {
    private fun toContentUri(context: Context, path: String): Uri {
        val file = File(path)
        // From API 24 a FileProvider URI is built, with the package name plus a decoded suffix as
        // authority; older versions get a plain file URI.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                context,
                context.packageName + StringDecoder.decodeString(byteArrayOf(), 4),
                file
            )
        } else {
            Uri.fromFile(file)
        }
    }

    override fun open(context: Context, path: String) {
        Logger.log(StringDecoder.decodeString(byteArrayOf(), 116) + path)

        // toFile throws unless the scheme is file, so a bare path such as /sdcard/a.pdf parses
        // without a scheme, falls to null and is used as given.
        val file = try {
            Uri.parse(path).toFile() // 尝试转换为 File
        } catch (e: Exception) {
            null // 若失败则为 null
        }

        val realPath = file?.absolutePath ?: path // 能转换时使用文件的绝对路径
        val intent = Intent(StringDecoder.decodeString(byteArrayOf(), 42)) // 隐式 Intent
        intent.setDataAndType(toContentUri(context,realPath), StringDecoder.decodeString(byteArrayOf(), 226));
        // Assigning flags clears any others, so NEW_TASK must be added afterwards; it lets a
        // non-Activity context start the activity.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

}
