/*
 * Holds one lazily created shared UpdateConfig whose mutable refresh interval defaults to 10 * 60
 * * 1000 = 600000 ms, ten minutes.
 */
package app.widget.config

import com.m.codec.NativeStringDecoder

class UpdateConfig {

    var intervalMillis = 10 * 60 * 1000L

    companion object {
        @JvmField
        val tagName = NativeStringDecoder.decode(byteArrayOf(), 34)

        private val instanceLazy = lazy { UpdateConfig() }

        val instance: UpdateConfig
            @JvmStatic
            get() = instanceLazy.value
    }
}
