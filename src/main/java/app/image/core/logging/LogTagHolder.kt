package app.image.core.logging

import app.log.Logger2
import com.m.codec.NativeStringDecoder

object LogTagHolder : Logger2() {

    private var tag3 = NativeStringDecoder.decodeString(byteArrayOf(), 86)

    override fun setTag(tag: String) {
        tag3 = tag
    }

    override fun getTag(): String {
        return tag3
    }
}
