/*
 * Reads text from a file path, an app asset or any InputStream into a String, and writes a String
 * to a file path as UTF-8. readFile and readAsset open a stream, pass it to readStream and close
 * it in a finally block, while readStream leaves closing to its caller. Failures are reported by
 * printing the stack trace and returning null or false. readFile and readAsset both use
 * AppContext.context, which must be initialized before they are called.
 */
package app.crypto.cipher

import app.common.log.core.impl.util.Logger2
import app.crypto.strings.decryptBase64
import com.m.codec.NativeStringDecoder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Small utility to read a text file into a String and write a String into a text file.
 */
object TextFiles {
    @JvmField
    val TAG: String = NativeStringDecoder.decodeString(byteArrayOf(), 172)

    /** Read a text file to a single string, or null on error. */
    fun readFile(path: String): String? {
        Logger2.debug(decryptBase64(byteArrayOf(), 79), decryptBase64(byteArrayOf(), 221) + path)
        // An empty path is logged and rejected with null before any File is built.
        if (path.isEmpty()) {
            Logger2.error(NativeStringDecoder.decodeString(byteArrayOf(), 103), NativeStringDecoder.decodeString(byteArrayOf(), 57))
            return null
        }
        val file = File(path)
        // The existence check goes through FileUtils with the application context; a missing file
        // also yields null.
        if (!FileUtils.exists(AppContext.context, file)) {
            Logger2.error(NativeStringDecoder.decodeString(byteArrayOf(), 222), decryptBase64(byteArrayOf(), 81))
            return null
        }
        // Declared outside the try so the finally block can close it even when reading fails;
        // errors from close are only printed.
        var fis: FileInputStream? = null
        return try {
            fis = FileInputStream(file)
            readStream(fis)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            if (fis != null) {
                try {
                    fis.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /** Write a text file from a single string (UTF-8). */
    fun writeFile(path: String, text: String): Boolean {
        Logger2.debug(decryptBase64(byteArrayOf(), 59), decryptBase64(byteArrayOf(), 200) + path)
        if (path.isEmpty()) {
            Logger2.error(decryptBase64(byteArrayOf(), 240), NativeStringDecoder.decodeString(byteArrayOf(), 27))
            return false
        }
        val file = File(path)
        // Missing parent directories are created first; an existing file is left in place and its
        // contents are replaced below.
        if (!file.exists()) {
            val parent = file.parentFile
            parent?.mkdirs()
            // Create a new file.
            file.createNewFile()
        }
        var fos: FileOutputStream? = null
        return try {
            // Passing false opens the file in overwrite mode, so it ends up holding only the new
            // text.
            fos = FileOutputStream(file, false)
            fos.write(text.toByteArray(Charsets.UTF_8))
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            if (fos != null) {
                try {
                    fos.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /** Read an asset text file by name into a single string, or null on error. */
    fun readAsset(assetName: String): String? {
        // As in readFile, the stream variable lives outside the try so it can be closed in
        // finally.
        var `is`: java.io.InputStream? = null
        return try {
            `is` = AppContext.context.assets.open(assetName)
            readStream(`is`)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            if (`is` != null) {
                try {
                    `is`.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun readStream(`is`: InputStream): String? {
        // Bytes are copied in 1024-byte chunks until read returns -1, then decoded with the
        // platform default charset rather than an explicit one.
        val baos = ByteArrayOutputStream()
        return try {
            val buf = ByteArray(1024)
            var len: Int
            // The also block stores the byte count in len before it is compared with -1.
            while (`is`.read(buf).also { len = it } != -1) {
                baos.write(buf, 0, len)
            }
            baos.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            // A read error discards any bytes gathered so far and returns null.
            null
        } finally {
            try {
                baos.close()
            } catch (ignored: Exception) {
            }
        }
    }
}
