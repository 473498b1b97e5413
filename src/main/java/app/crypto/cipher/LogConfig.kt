package app.crypto.cipher

import app.core.common.log.base.Logger2
import com.m.codec.NativeStringDecoder

object LogConfig : Logger2() {

    override var tagPrefix: String = NativeStringDecoder.decode(byteArrayOf(), 230)

}
