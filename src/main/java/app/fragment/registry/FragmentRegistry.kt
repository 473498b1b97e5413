/*
 * Builds a map from fragment id to metadata once, on first use of the object, and turns an id into
 * a Fragment by loading the name recorded for it. getFragment looks up the entry, starts the load
 * with a FragmentLoadCallback, and returns whatever fragment that callback wrote into the shared
 * reference.
 */
package app.fragment.registry

import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import app.crypto.strings.StringDecryptor
import app.databinding.impl.type.Identified
import app.core2.FragmentUtils
import app.core2.Logger2
import app.loader.LoaderFacade
import com.m.codec.NativeStringDecoder
import kotlin.jvm.internal.Ref

object FragmentRegistry {

    /**
     * 存储Fragment元数据
     * Key: Fragment ID
     * Value: Fragment相关信息
     */
    @JvmField
    val entries: ArrayMap<Any, Identified> = ArrayMap()

    init {
        // 加载所有已注册的 Fragment 元数据
        val load = LoaderFacade.create(Identified::class.java)

        for (metadata in load.all) {
            val id = metadata.id
            // A repeated id overwrites the earlier metadata, so the last one loaded wins.
            entries[id] = metadata
            Logger2.logInfo(
                StringDecryptor.decryptBase64(byteArrayOf(), 67),
                StringDecryptor.decryptBase64(byteArrayOf(), 105) + id
            )
        }
        NativeStringDecoder.decode(byteArrayOf(), 55)
    }

    fun getFragment(params: Any): Fragment? {
        val metadata = entries[params]
        val name = metadata?.name

        val result = Ref.ObjectRef<Fragment?>()
        try {
            // An unknown id or empty name only logs a warning, leaving the reference null.
            if (name.isNullOrEmpty()) {
                Logger2.logWarn(
                    StringDecryptor.decryptBase64(byteArrayOf(), 42),
                    NativeStringDecoder.decode(byteArrayOf(), 157) + params
                )
            } else {
                LoaderFacade.load(name).start(
                    FragmentUtils.getApplication(),
                    FragmentLoadCallback(params, name, result)
                )
            }
            // Read as soon as start returns, so it holds a fragment only if the callback has
            // already run.
            return result.element
        } catch (e: Exception) {
            Logger2.logWarn(
                NativeStringDecoder.decode(byteArrayOf(), 110),
                StringDecryptor.decryptBase64(byteArrayOf(), 93) + e.message
            )
            // Any exception thrown while loading is logged and turned into a null result.
            return null;
        }
    }

}
