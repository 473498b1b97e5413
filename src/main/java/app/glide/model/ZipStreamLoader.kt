package app.glide.model

import android.content.res.Resources
import com.app.core.common.util.log.Logger2
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.crypto.builder.util.BuilderUtils
import app.crypto.strings.codec.impl.StringCipher
import com.m.codec.NativeStringDecoder
import java.io.File
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

/**
 * A Glide Model Loader that takes a [StringPair] of (ZipFilePath, EntryName)
 * and returns an InputStream for that entry in the Zip file.
 */
class ZipStreamLoader : ModelLoader<StringPair, InputStream> {

    companion object {
        @JvmField
        val TAG: String = NativeStringDecoder.decodeString(byteArrayOf(), 242)
    }

    override fun handles(model: StringPair): Boolean {
        // We assume any StringPair is for us.
        return true
    }

    override fun buildLoadData(
        model: StringPair,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream> {
        // Provide a stable key for caching. The StringPair itself is a good key.
        val key = ObjectKey(model)
        return ModelLoader.LoadData(key, ZipEntryFetcher(model))
    }

    /**
     * A DataFetcher that holds the actual logic for opening a Zip file,
     * locating an entry, and providing an InputStream for it.
     */
    class ZipEntryFetcher(private val model: StringPair) : DataFetcher<InputStream> {
        private var stream: InputStream? = null
        private var zipFile: ZipFile? = null

        override fun cancel() {
        }

        override fun getDataSource(): DataSource = DataSource.LOCAL

        override fun cleanup() {
            try {
                stream?.close()
            } catch (e: Exception) {
                // Ignore
            }
            try {
                zipFile?.close()
            } catch (e: Exception) {
                // Ignore
            }
        }

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            // Open the outer .zip file using the path from the model
            val file = try {
                ZipFile(File(model.first))
            } catch (e: Exception) {
                if (Logger2.isLoggable(StringCipher.decrypt(byteArrayOf(), 255), 3)) {
                    Logger2.debug(NativeStringDecoder.decodeString(byteArrayOf(), 124), StringCipher.decrypt(byteArrayOf(), 56), e)
                }
                callback.onLoadFailed(e)
                return
            }
            zipFile = file

            // Get the specific entry by its path within the archive
            val entry: ZipEntry? = try {
                file.getEntry(model.second)
            } catch (e: Exception) {
                if (Logger2.isLoggable(StringCipher.decrypt(byteArrayOf(), 13), 3)) {
                    Logger2.debug(
                        NativeStringDecoder.decodeString(byteArrayOf(), 184),
                        StringCipher.decrypt(byteArrayOf(), 105) + model.second + StringCipher.decrypt(byteArrayOf(), 55),
                        e
                    )
                }
                callback.onLoadFailed(e)
                return
            }

            if (entry == null) {
                val errorMsg = BuilderUtils.decodeWith(byteArrayOf(), 155, StringBuilder().append(StringCipher.decrypt(byteArrayOf(), 187))
                    .append(model.second))
                if (Logger2.isLoggable(StringCipher.decrypt(byteArrayOf(), 144), 3)) {
                    Logger2.debug(NativeStringDecoder.decodeString(byteArrayOf(), 97), errorMsg)
                }
                callback.onLoadFailed(Resources.NotFoundException(errorMsg))
                return
            }

            // Get the InputStream for that specific entry
            val inputStream: InputStream = try {
                file.getInputStream(entry)
            } catch (e: Exception) {
                if (Logger2.isLoggable(NativeStringDecoder.decodeString(byteArrayOf(), 48), 3)) {
                    Logger2.debug(
                        StringCipher.decrypt(byteArrayOf(), 32),
                        NativeStringDecoder.decodeString(byteArrayOf(), 58) + model.second + StringCipher.decrypt(byteArrayOf(), 56),
                        e
                    )
                }
                callback.onLoadFailed(e)
                return
            }
            stream = inputStream
            callback.onDataReady(inputStream)
        }

        override fun getDataClass(): Class<InputStream> = InputStream::class.java
    }

    /**
     * The Factory responsible for creating the ZipStreamLoader instance.
     */
    class ZipEntryLoaderFactory : ModelLoaderFactory<StringPair, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<StringPair, InputStream> {
            return ZipStreamLoader()
        }

        override fun teardown() {
            // No-op
        }
    }
}
