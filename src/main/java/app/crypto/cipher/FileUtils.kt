/*
 * Null-tolerant helpers that size, test and delete files and directories, and look up storage and
 * cache paths. String overloads go through toFile, so a null or empty path gives false or 0.
 * Deletion runs through deleteWithFilter and the recursive deleteDir. Both stop at the first
 * failed delete and keep what was already removed. On Android Q and later, existence checks fall
 * back to opening the path as a content Uri.
 */
package app.crypto.cipher

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.crypto.strings.StringDecoder
import com.m.codec.NativeStringDecoder
import java.io.File
import java.io.FileFilter
import java.io.FileNotFoundException
import java.io.IOException

/**
 * 文件工具类
 */
object FileUtils {

    /**
     * Sums file lengths recursively. A missing dir, a non-directory or a null listing counts as 0.
     * Example: a 100-byte file plus a subfolder holding a 50-byte file gives 150.
     */
    private fun dirSize(dir: File?): Long {
        if (!isDir(dir)) {
            return 0
        }
        var result: Long = 0
        var fileList: Array<File?>
        if (dir!!.listFiles().also { fileList = it } != null && fileList.isNotEmpty()) {
            for (child in fileList) {
                result += if (child!!.isDirectory) dirSize(child) else child.length()
            }
        }
        return result
    }

    private fun fileSize(file: File?): Long {
        var size: Long = 0
        if (file != null && isFile(file)) {
            size = file.length()
        }
        return size
    }

    // 只删除文件
    private fun deleteFile(file: File?): Boolean {
        // True when the file is already absent, or when it is a regular file that deletes. An
        // existing directory returns false and is left alone.
        return file != null && (!file.exists() || file.isFile && file.delete())
    }

    /**
     * Deletes depth-first: files, then subdirectories by recursion, then the emptied dir itself.
     * The first failure returns false and keeps earlier deletions. An absent dir counts as
     * success, a non-directory as failure.
     */
    private fun deleteDir(dir: File?): Boolean {
        if (dir == null) {
            return false
        }
        if (!dir.exists()) {
            return true
        }
        if (!dir.isDirectory) {
            return false
        }
        val files = dir.listFiles()
        if (!files.isNullOrEmpty()) {
            for (file in files) {
                if (file.isFile) {
                    if (!file.delete()) {
                        return false
                    }
                } else if (file.isDirectory) {
                    if (!deleteDir(file)) {
                        return false
                    }
                }
            }
        }
        return dir.delete()
    }

    /**
     * Below Android Q this always returns false. Otherwise the path is parsed as a Uri and opened
     * through the ContentResolver with a decoded mode. A non-null descriptor means true, even if
     * closing it throws, and FileNotFoundException means false; other exceptions propagate.
     */
    private fun canOpenUri(context: Context, path: String): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                val fd = context.contentResolver.openAssetFileDescriptor(Uri.parse(path), StringDecoder.decode(byteArrayOf(), 97))
                if (fd == null) {
                    return false
                } else {
                    try {
                        fd.close()
                    } catch (e: IOException) {
                        return true
                    }
                    return true
                }
            } catch (e: FileNotFoundException) {
                return false
            }
        }
        return false
    }

    /**
     * 删除文件夹下的文件（不含子文件夹）
     *
     * @param path 文件路径
     */
    fun clearFiles(path: String?): Boolean {
        return clearFiles(toFile(path))
    }

    /**
     * 删除文件夹下的文件（不含子文件夹）
     *
     * @param file 文件
     */
    fun clearFiles(file: File?): Boolean {
        // FileOnlyFilter accepts only regular files, so subdirectories and their contents stay.
        return deleteWithFilter(file, FileOnlyFilter())
    }

    /**
     * 删除文件夹下符合过滤条件的文件
     *
     * @param path   文件路径
     * @param filter 过滤器
     * @return 是否操作成功
     */
    fun clearFiles(path: String?, filter: FileFilter?): Boolean {
        return deleteWithFilter(toFile(path), filter)
    }

    /**
     * 删除文件或文件夹
     *
     * @param file 文件
     */
    fun delete(file: File?): Boolean {
        if (file == null) {
            return false
        }
        // Anything that is not a directory, including a missing path, goes to deleteFile, which
        // reports true for absence.
        return if (file.isDirectory) {
            deleteDir(file)
        } else deleteFile(file)
    }

    /**
     * 删除文件或文件夹
     *
     * @param path 文件路径
     */
    fun delete(path: String?): Boolean {
        return delete(toFile(path))
    }

    /**
     * 删除文件
     *
     * @param dir    文件夹
     * @param filter 过滤
     */
    fun deleteWithFilter(dir: File?, filter: FileFilter?): Boolean {
        // Deletes only accepted direct children, removing accepted subdirectories whole. A null
        // argument or a dir that is a regular file gives false, a missing dir gives true, and dir
        // itself is never deleted.
        if (dir == null || filter == null) {
            return false
        }
        if (!dir.exists()) {
            return true
        }
        if (!dir.isDirectory) {
            return false
        }
        val files = dir.listFiles()
        if (!files.isNullOrEmpty()) {
            for (file in files) {
                if (!filter.accept(file)) {
                    continue
                }
                if (file.isFile) {
                    if (!file.delete()) {
                        return false
                    }
                } else if (file.isDirectory) {
                    if (!deleteDir(file)) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * 判断是否是文件夹
     *
     * @param path 文件路径
     */
    fun isDir(path: String?): Boolean {
        return isDir(toFile(path))
    }

    /**
     * 判断是否是文件夹
     *
     * @param dir 文件夹
     */
    fun isDir(dir: File?): Boolean {
        return dir != null && dir.exists() && dir.isDirectory
    }

    /**
     * 判断是否是文件
     *
     * @param path 文件路径
     */
    fun isFile(path: String?): Boolean {
        return isFile(toFile(path))
    }

    /**
     * 判断是否是文件
     *
     * @param file 文件
     */
    fun isFile(file: File?): Boolean {
        return file != null && file.exists() && file.isFile
    }

    fun toFile(path: String?): File? {
        // Null or empty input maps to null, which every String overload here turns into false or
        // 0.
        return if (path != null && path.isNotEmpty()) File(path) else null
    }

    /**
     * 获取外置 SD 卡路径
     *
     * @return 外部存储路径，未挂载时为空字符串
     */
    fun externalStoragePath(): String {
        var path = ""
        // The state is compared with a decoded constant; on mismatch the empty string is returned.
        if (Environment.getExternalStorageState() == NativeStringDecoder.decode(byteArrayOf(), 3)) {
            path = Environment.getExternalStorageDirectory().absolutePath
        }
        return path
    }

    /**
     * 获取应用缓存路径
     *
     * @param context context
     * @return 缓存路径
     */
    fun cacheDir(context: Context): File {
        // Falls back to the internal cache when the external one is null; the assertion throws if
        // both are null.
        var dir = context.externalCacheDir
        if (dir == null) {
            dir = context.cacheDir
        }
        return dir!!
    }

    fun cacheFile(context: Context): File {
        // A fixed decoded name inside cacheDir, so repeated calls point at the same file; nothing
        // is created here.
        return File(cacheDir(context), NativeStringDecoder.decode(byteArrayOf(), 99))
    }

    /**
     * 文件状态检测
     *
     * @param file 文件
     * @return 文件是否存在
     */
    fun exists(ctx: Context, file: File): Boolean {
        // A missing file is retried by absolute path, which ends in the content Uri check.
        return if (file.exists()) {
            true
        } else exists(ctx, file.absolutePath)
    }

    /**
     * 文件状态检测
     *
     * @param filePath 文件的绝对路径
     * @return 文件是否存在
     */
    fun exists(ctx: Context, filePath: String): Boolean {
        val file = toFile(filePath)
        // A content Uri string usually names no real file, so canOpenUri decides whether it
        // exists.
        return file != null && if (file.exists()) true else canOpenUri(ctx, filePath)
    }

    /**
     * 删除文件夹下的所有文件
     *
     * @param dir 文件夹
     * @return 是否操作成功
     */
    fun deleteAll(dir: File?): Boolean {
        // AcceptAllFilter accepts every entry, so files and whole subdirectories go while dir
        // itself stays.
        return deleteWithFilter(dir, AcceptAllFilter())
    }

    /**
     * 删除文件夹下的所有文件
     *
     * @param path 文件路径
     * @return 是否操作成功
     */
    fun deleteAll(path: String?): Boolean {
        return deleteAll(toFile(path))
    }

    /**
     * 获取文件或文件夹大小 字节
     *
     * @param file 文件
     * @return 文件或文件夹大小
     */
    fun getSize(file: File?): Long {
        if (file == null) {
            return 0
        }
        // Any non-directory, including a missing path, is measured by fileSize and so gives 0 when
        // absent.
        return if (file.isDirectory) dirSize(file) else fileSize(file)
    }

    /**
     * 获取文件或文件夹大小 字节
     *
     * @param path 文件路径
     * @return 文件或文件夹大小
     */
    fun getSize(path: String?): Long {
        return getSize(toFile(path))
    }

    class FileOnlyFilter : FileFilter {

        override fun accept(file: File): Boolean {
            return file.isFile
        }
    }

    class AcceptAllFilter : FileFilter {
        override fun accept(pathname: File?): Boolean {
            return true
        }
    }
}
