/*
 * Collects file-system helpers for an Android app: a hex digest of a file, existence checks,
 * deleting or clearing files and directory trees, recursive size measurement, paths under external
 * storage, byte-count formatting and single-file copying. String-path overloads turn the path into
 * a File through getFile, which gives null for null or empty input, and then delegate to the File
 * versions, so a missing path comes back as false, zero or an empty string. Deletion is layered:
 * delete picks deleteDirectory or deleteFile, and deleteFiles walks one level with a FileFilter,
 * recursing through deleteDirectory for matching subdirectories. Path builders chain getRootPath,
 * getSDPath, then getAbsPath or getDirPath, and each returns an empty string when the layer below
 * it is empty.
 */
package app.packageinfo

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.crypto.builder.BuilderUtils
import app.crypto.strings.decryptBase64
import app.logging.Logger2
import com.m.codec.NativeStringDecoder
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

/**
 * Singleton with no mutable state; decodedText is its only field and is set once when the object
 * is initialized.
 */
object AdConfig {

    /**
     * JvmField exposes this as a plain static field to Java callers; the value is decoded eagerly
     * on first access to the object.
     */
    @JvmField
    val decodedText = NativeStringDecoder.decodeString(byteArrayOf(), 75)

    /**
     * 计算文件摘要并转换为十六进制字符串
     */
    fun fileDigest(filePath: String?): String {
        // If any exception is caught the builder stays empty, so callers receive an empty string
        // instead of a partial digest.
        val builder = StringBuilder()
        try {
            // use closes the stream even when reading or hashing throws.
            FileInputStream(File(filePath)).use { digestInputStream ->
                val messageDigest = MessageDigest.getInstance(decryptBase64(byteArrayOf(102, 82, 107, 117, 10), 226))
                // Reading in 10 KB chunks keeps memory flat for large files.
                val buffer = ByteArray(10240)
                var len: Int
                while (true) {
                    // 通过读取数据流
                    len = digestInputStream.read(buffer)
                    if (len == -1) {
                        break
                    }
                    // Only the len bytes just read are hashed, because the rest of the buffer may
                    // still hold bytes from an earlier read.
                    messageDigest.update(buffer, 0, len)
                }
                val bytes = messageDigest.digest()
                // 每个字节转换为两位十六进制数
                for (b in bytes) {
                    // Masking with 0xff treats the byte as unsigned, so the byte -1 becomes "ff"
                    // rather than "ffffffff".
                    var hex = Integer.toHexString(b.toInt() and 0xff)
                    // Pads single digits: 0x0a gives "a", which becomes "0a", keeping exactly two
                    // characters per byte.
                    if (hex.length == 1) {
                        hex = "0$hex"
                    }
                    builder.append(hex)
                }
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return builder.toString()
    }

    /**
     * 删除文件或者整个目录均可
     *
     * @param file 文件或目录
     */
    fun delete(file: File?): Boolean {
        if (file == null) {
            return false
        }
        // A path that does not exist is not a directory, so it goes to deleteFile, which reports
        // true for it.
        return if (file.isDirectory) deleteDirectory(file) else deleteFile(file)
    }

    /**
     * 删除文件或者整个目录均可
     *
     * @param filePath 文件或目录的路径
     */
    fun delete(filePath: String?): Boolean {
        return delete(getFile(filePath))
    }

    /**
     * 文件或目录是否存在
     *
     * @param path 文件或目录的路径
     */
    fun exists(context: Context, path: String): Boolean {
        // A null or empty path returns false before any disk or content-resolver lookup.
        val file = getFile(path) ?: return false
        // Falls back to treating the string as a content URI, so a URI with no matching file on
        // disk can still count as existing.
        return file.exists() || canOpenUri(context, path)
    }

    /**
     * 文件或目录是否存在
     *
     * @param file 文件或目录
     */
    fun exists(context: Context, file: File): Boolean {
        // Only a missing File is retried through the path overload, which adds the URI check.
        return if (file.exists()) {
            true
        } else {
            exists(context, file.absolutePath)
        }
    }

    /**
     * Uses FileOnlyFilter, so only plain files directly inside the directory are removed and
     * subdirectories stay.
     */
    fun deleteFiles(path: String?): Boolean {
        return deleteFiles(getFile(path))
    }

    /**
     * 拼接以分隔符结尾的相对路径
     */
    fun getSubPath(path: String): String {
        // Builds separator-joined segments: a decoded prefix, a second decoded segment, the given
        // path, and a trailing separator, before BuilderUtils produces the final string.
        val builder = StringBuilder().append(NativeStringDecoder.decodeString(byteArrayOf(), 22))
            .append(File.separatorChar)
            .append(decryptBase64(byteArrayOf(), 230)).append(File.separatorChar).append(path).append(File.separatorChar)
        return BuilderUtils.buildWithDecoded(byteArrayOf(), 41, builder)
    }

    /**
     * 判断一个文件是否存在
     */
    fun isFile(file: File?): Boolean {
        // A directory or a missing path gives false; only an existing regular file gives true.
        return file != null && file.exists() && file.isFile
    }

    /**
     * 拼接得到 getSDPath() 目录下的路径
     *
     * @param path 相对路径
     */
    fun getAbsPath(path: String): String {
        val path_sd = getSDPath()
        // An empty SD path yields "" rather than a bare relative path, so callers must check for
        // an empty result.
        return if (path_sd.isNotEmpty()) BuilderUtils.newBuilder(path_sd).append(File.separatorChar).append(path).toString() else ""
    }

    /**
     * 拼接得到 getSDPath() 目录下的子目录路径
     *
     * @param path 相对路径
     */
    fun getDirPath(path: String): String {
        val path_sd = getSDPath()
        return if (path_sd.isNotEmpty()) {
            val builder = BuilderUtils.newBuilder(path_sd).append(File.separatorChar)
                .append(path).append(File.separatorChar)
            // Same shape as getAbsPath but with a trailing separator, and BuilderUtils finishes
            // the string with a decoded value.
            BuilderUtils.completeWithDecoded(byteArrayOf(), 190, builder)
        } else ""
    }

    /**
     * Gives zero for null, missing or non-regular entries, so a directory's own entry length is
     * never counted here.
     */
    private fun getFileSize(file: File?): Long {
        return if (file == null || !isFile(file)) {
            0
        } else file.length()
    }

    private fun canOpenUri(context: Context, path: String): Boolean {
        // The content-resolver check runs only on API 29 and later; older releases always get
        // false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                val cfd = context.contentResolver.openAssetFileDescriptor(Uri.parse(path),
                    decryptBase64(byteArrayOf(), 164))
                // A null descriptor counts as not openable.
                if (cfd == null) {
                    return false
                } else {
                    try {
                        // Closed at once because only the ability to open is being tested; a close
                        // failure is ignored and still reports true.
                        cfd.close()
                    } catch (ignored: IOException) {
                    }
                    return true
                }
            } catch (e: FileNotFoundException) {
            }
        }
        // Reached on older API levels or when the resolver throws FileNotFoundException.
        return false
    }

    /**
     * 获取文件或文件夹大小，若为文件夹则递归获取其大小
     *
     * @param file 文件或文件夹
     */
    fun getSize(file: File?): Long {
        var file = file
        // Rebinds the parameter to a non-null local; null returns 0 immediately.
        file = file ?: return 0L
        // Directories are summed recursively; anything else, including a missing path, goes
        // through getFileSize and gives 0 unless it is a regular file.
        return if (file.isDirectory) getDirectorySize(file) else getFileSize(file)
    }

    fun getSize(path: String?): Long {
        return getSize(getFile(path))
    }

    /**
     * 文件是否存在
     *
     * @param path 文件路径
     */
    fun isFile(path: String?): Boolean {
        return isFile(getFile(path))
    }

    /**
     * 是否为文件夹
     */
    fun isDirectory(file: File?): Boolean {
        return file != null && file.exists() && file.isDirectory
    }

    /**
     * Accepts every entry, so clearDir removes both files and subdirectories.
     */
    class AcceptAllFilter : FileFilter {
        override fun accept(file: File?): Boolean {
            return true
        }
    }

    /**
     * 清空指定目录
     *
     * @param dir 指定目录的文件
     */
    fun clearDir(dir: File?): Boolean {
        // Empties dir but keeps dir itself; a missing dir gives true.
        return deleteFiles(dir, AcceptAllFilter())
    }

    /**
     * 清空指定目录
     *
     * @param path 指定目录的路径
     */
    fun clearDir(path: String?): Boolean {
        return clearDir(getFile(path))
    }

    /**
     * 判断一个目录是否存在
     */
    fun isDirectory(path: String?): Boolean {
        return isDirectory(getFile(path))
    }

    /**
     * 删除目录下符合过滤条件的文件
     *
     */
    fun deleteFiles(dir: File?, filter: FileFilter?): Boolean {
        if (dir == null || filter == null) {
            return false
        }
        // 目录不存在返回 true
        if (!dir.exists()) {
            // A missing directory counts as already cleared.
            return true
        }
        // 不是目录返回 false
        if (!dir.isDirectory) {
            // A regular file passed as dir is rejected, not deleted.
            return false
        }
        // 现在文件存在且是文件夹
        val files = dir.listFiles()
        // listFiles returns null on an I/O error; that case, like an empty directory, falls
        // through to true.
        if (files != null && files.isNotEmpty()) {
            // 遍历删除文件夹下符合条件的文件(包括子目录)
            for (file in files) {
                // Entries the filter rejects are left in place.
                if (filter.accept(file)) {
                    if (file.isFile) {
                        // 删除子文件
                        if (!file.delete()) {
                            // Stops at the first failure, so entries already removed stay removed
                            // and later ones are not tried.
                            return false
                        }
                    } else if (file.isDirectory) {
                        // 删除子目录
                        if (!deleteDirectory(file)) {
                            // A matching subdirectory is removed with all its contents, whatever
                            // the filter would say about the entries inside it.
                            return false
                        }
                    }
                }
            }
        }
        return true
    }

    fun deleteFiles(filePath: String?, filter: FileFilter?): Boolean {
        return deleteFiles(getFile(filePath), filter)
    }

    /**
     * Accepts only regular files, so deleteFiles(dir) leaves subdirectories alone.
     */
    class FileOnlyFilter : FileFilter {
        override fun accept(file: File): Boolean {
            return file.isFile
        }

    }

    fun deleteFiles(dir: File?): Boolean {
        return deleteFiles(dir, FileOnlyFilter())
    }

    /**
     * 删除给定目录及其下所有子目录和内容
     *
     * @param directoryFile 待删除的目录File
     * @return 成功与否的标志
     */
    private fun deleteDirectory(directoryFile: File?): Boolean {
        if (directoryFile == null) {
            return false
        }
        // 目录不存在返回 true
        if (!directoryFile.exists()) {
            return true
        }
        // 不是目录返回 false
        if (!directoryFile.isDirectory) {
            return false
        }
        // 现在文件存在且是文件夹
        val files = directoryFile.listFiles()
        if (files != null && files.isNotEmpty()) {
            // 遍历删除文件夹下的所有文件(包括子目录)
            for (file in files) {
                if (file.isFile) {
                    // 删除子文件
                    if (!file.delete()) {
                        return false
                    }
                } else if (file.isDirectory) {
                    // 删除子目录
                    if (!deleteDirectory(file)) {
                        return false
                    }
                }
            }
        }
        // Reached only after every child was removed, or when listFiles returned null; the result
        // reports whether the directory itself was deleted.
        return directoryFile.delete()
    }

    /**
     * 删除文件
     */
    private fun deleteFile(file: File?): Boolean {
        // True when the path is already gone; false for a directory, because the isFile check
        // short-circuits before delete.
        return file != null && (!file.exists() || file.isFile && file.delete())
    }


    /**
     * 递归获取文件夹大小
     *
     * @param directoryFile 文件夹File
     */
    private fun getDirectorySize(directoryFile: File): Long {
        // 目录不存在
        if (!isDirectory(directoryFile)) {
            return 0
        }
        // 获取该目录下的所有文件
        val allFile = directoryFile.listFiles()
        var size: Long = 0
        // A null listing from an I/O error is counted as size 0, like an empty directory.
        if (allFile == null || allFile.isEmpty()) {
            return size
        }
        // 遍历每个文件
        for (file in allFile) {
            // Recursion depth follows directory depth; regular file lengths are added without
            // further checks.
            if (file.isDirectory) {
                size += getDirectorySize(file)
            } else {
                size += file.length()
            }
        }
        return size
    }

    /**
     * Each unit switches at 1000 of that unit, not 1024, so 1000 bytes already takes the KB tier
     * as 1000/1024.0f, about 0.98. Within a unit, values under 10 and under 100 pass a Float and
     * values from 100 to under 1000 pass an Int, so each format string must accept that argument
     * type. Example: 500000 is below 1000 * 1024 = 1024000, so it becomes (500000 /
     * 1024.0f).toInt() = 488.
     */
    fun formatFileSizeAlt(length: Long): String {
        val result: String
        when {
            length < 1000 -> {
                result = String.format(Locale.getDefault(), decryptBase64(byteArrayOf(), 60), length)
            }
            // Example: 2048 is below 10 * 1024, so it passes 2048 / 1024.0f = 2.0.
            length < 10 * 1024 -> {
                result =
                        String.format(Locale.getDefault(), decryptBase64(byteArrayOf(), 197), length / 1024.0f)
            }
            length < 100 * 1024 -> {
                result =
                    String.format(Locale.getDefault(), decryptBase64(byteArrayOf(), 101), length / 1024.0f)
            }
            length < 1000 * 1024 -> {
                result = String.format(Locale.getDefault(), decryptBase64(byteArrayOf(), 139), (length / 1024.0f).toInt())
            }
            length < 10 * 1024 * 1024 -> {
                result = String.format(Locale.getDefault(), decryptBase64(byteArrayOf(), 85), length / 1024.0f / 1024)
            }
            length < 100 * 1024 * 1024 -> {
                result = String.format(Locale.getDefault(), NativeStringDecoder.decodeString(byteArrayOf(), 200), length / 1024.0f / 1024)
            }
            length < 1000 * 1024 * 1024 -> {
                result = String.format(Locale.getDefault(), decryptBase64(byteArrayOf(), 66), (length / 1024.0f / 1024).toInt())
            }
            // Multiplying by 1024.toLong() makes the threshold Long; 10 * 1024 * 1024 * 1024 is
            // 10737418240, which is too large for Int.
            length < 10 * 1024 * 1024 * 1024.toLong() -> {
                result = String.format(Locale.getDefault(), decryptBase64(byteArrayOf(), 54), length / 1024.0f / 1024 / 1024)
            }
            length < 100 * 1024 * 1024 * 1024.toLong() -> {
                result = String.format(Locale.getDefault(), decryptBase64(byteArrayOf(), 155), length / 1024.0f / 1024 / 1024)
            }
            length < 1000 * 1024 * 1024 * 1024.toLong() -> {
                result = String.format(Locale.getDefault(), NativeStringDecoder.decodeString(byteArrayOf(), 251), (length / 1024.0f / 1024 / 1024).toInt())
            }
            else -> {
                // Anything at or above 1000 * 1024^3 bytes is divided by 1024 four times.
                result = String.format(Locale.getDefault(), decryptBase64(byteArrayOf(), 242), length / 1024.0f / 1024 / 1024 / 1024)
            }
        }
        return result
    }

    /**
     * Same thresholds and argument types as formatFileSizeAlt; only the decoded format strings
     * differ.
     */
    fun formatFileSize(length: Long): String {
        val result: String
        when {
            length < 1000 -> {
                result = String.format(Locale.getDefault(), decryptBase64(byteArrayOf(), 21), length)
            }
            length < 10 * 1024 -> {
                result =
                        String.format(Locale.getDefault(), decryptBase64(byteArrayOf(), 114), length / 1024.0f)
            }
            length < 100 * 1024 -> {
                result =
                    String.format(Locale.getDefault(), decryptBase64(byteArrayOf(), 171), length / 1024.0f)
            }
            length < 1000 * 1024 -> {
                result = String.format(Locale.getDefault(), decryptBase64(byteArrayOf(), 95), (length / 1024.0f).toInt())
            }
            length < 10 * 1024 * 1024 -> {
                result = String.format(Locale.getDefault(), NativeStringDecoder.decodeString(byteArrayOf(), 36), length / 1024.0f / 1024)
            }
            length < 100 * 1024 * 1024 -> {
                result = String.format(Locale.getDefault(), NativeStringDecoder.decodeString(byteArrayOf(), 21), length / 1024.0f / 1024)
            }
            length < 1000 * 1024 * 1024 -> {
                result = String.format(Locale.getDefault(), decryptBase64(byteArrayOf(), 251), (length / 1024.0f / 1024).toInt())
            }
            length < 10 * 1024 * 1024 * 1024.toLong() -> {
                result = String.format(Locale.getDefault(), NativeStringDecoder.decodeString(byteArrayOf(), 179), length / 1024.0f / 1024 / 1024)
            }
            length < 100 * 1024 * 1024 * 1024.toLong() -> {
                result = String.format(Locale.getDefault(), decryptBase64(byteArrayOf(), 221), length / 1024.0f / 1024 / 1024)
            }
            length < 1000 * 1024 * 1024 * 1024.toLong() -> {
                result = String.format(Locale.getDefault(), NativeStringDecoder.decodeString(byteArrayOf(), 202), (length / 1024.0f / 1024 / 1024).toInt())
            }
            else -> {
                result = String.format(Locale.getDefault(), decryptBase64(byteArrayOf(), 2), length / 1024.0f / 1024 / 1024 / 1024)
            }
        }
        return result
    }

    /**
     * Boundaries match the Int tiers of the formatters. Example: 1500000 is at least 1024000 and
     * below 1048576000, so it gets the third label.
     */
    fun getSizeUnit(length: Long): String {
        val sizeUnit: String
        sizeUnit = when {
            length < 1000 -> NativeStringDecoder.decodeString(byteArrayOf(), 72)
            length < 1000 * 1024 -> NativeStringDecoder.decodeString(byteArrayOf(), 174)
            length < 1000 * 1024 * 1024 -> NativeStringDecoder.decodeString(byteArrayOf(), 202)
            length < 1000 * 1024 * 1024 * 1024.toLong() -> NativeStringDecoder.decodeString(byteArrayOf(), 145)
            else -> NativeStringDecoder.decodeString(byteArrayOf(), 167)
        }
        return sizeUnit
    }

    /**
     * Empty strings are treated like null, which is how every String overload short-circuits on
     * blank input.
     */
    fun getFile(path: String?): File? {
        return if (path == null || path.isEmpty()) {
            null
        } else File(path)
    }

    /**
     * 获取根目录
     */
    fun getRootPath(): String {
        var rootDir = ""
        // rootDir stays empty unless the storage state equals a decoded value.
        if (Environment.getExternalStorageState() == decryptBase64(byteArrayOf(), 227)) {
            rootDir = Environment.getExternalStorageDirectory().absolutePath
        }
        return rootDir
    }

    /**
     * 拼凑路径的方法
     */
    fun getSDPath(): String {
        val rootDir = getRootPath()
        return if (rootDir.isNotEmpty()) {
            val builder = BuilderUtils.newBuilder(rootDir).append(File.separatorChar)
                .append(decryptBase64(byteArrayOf(), 204)).append(File.separatorChar)
            BuilderUtils.completeWithDecoded(byteArrayOf(), 191, builder)
        } else ""
    }

    fun copySingleFile(oldPath: String, newPath: String): Boolean {
        return try {
            val oldFile = File(oldPath)
            // The source must exist, be a regular file and be readable; otherwise false is
            // returned without touching newPath.
            if (!oldFile.exists()) {
                return false
            } else if (!oldFile.isFile) {
                return false
            } else if (!oldFile.canRead()) {
                return false
            }
            //读写文件缓存
            val fileInputStream = FileInputStream(oldPath)
            // FileOutputStream creates newPath or truncates an existing file, and its parent
            // directory must already exist.
            val fileOutputStream = FileOutputStream(newPath)
            val buffer = ByteArray(1024)
            var byteRead: Int
            //写文件
            while (-1 != fileInputStream.read(buffer).also { byteRead = it }) {
                fileOutputStream.write(buffer, 0, byteRead)
            }
            fileInputStream.close()
            fileOutputStream.flush()
            fileOutputStream.close()
            true
        } catch (e: Exception) {
            // Any exception during opening, copying or closing is logged with its message and
            // turned into false.
            Logger2.log(NativeStringDecoder.decodeString(byteArrayOf(), 239), NativeStringDecoder.decodeString(byteArrayOf(), 105) + "${e.message}")
            false
        }
    }

}
