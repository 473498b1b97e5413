package app.route.module

import android.content.Context
import com.m.codec.StringDecoder

class FallbackStringLoader(
    context: Context,
    defaultValue: String = ""
) : StringLoader(context, StringDecoder.decodeString(byteArrayOf(), 173), defaultValue)
