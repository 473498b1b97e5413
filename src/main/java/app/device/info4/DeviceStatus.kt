/*
 * Turns device readings and integer codes into display strings for a given context. Battery level
 * comes from the BatteryManager capacity property, and temperature comes from a class loaded by
 * reflection. Type and mode codes map to resource strings or decoded strings, with a default for
 * unknown codes. The object holds no state, so its methods can be called in any order.
 */
package app.device.info4

import android.annotation.SuppressLint
import android.content.Context
import android.os.BatteryManager
import app.common.strings.core.TextBuilder
import app.util.text.codec.bytes.ByteStringDecoder
import com.dlsj.mfwfyjl.R
import com.oh.xbt.StringDecoder

object DeviceStatus {

    // Falls back to a resource string when the property can't be read or is zero.
    @JvmStatic
    fun getBatteryLevel(context: Context): String {
        var mBatteryLevel = 0
        try {
            val mBatteryManager = context.getSystemService(
                StringDecoder.decode(byteArrayOf(), 47)) as BatteryManager
            // Capacity is a percentage, and Int.MIN_VALUE marks a property that cannot be read,
            // which the check below handles.
            mBatteryLevel = mBatteryManager.getIntProperty(
                BatteryManager.BATTERY_PROPERTY_CAPACITY)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // An exception leaves mBatteryLevel at 0, so that case also takes the resource fallback,
        // while a level of 57 is returned as "57".
        return if (mBatteryLevel == Int.MIN_VALUE || mBatteryLevel == 0)
            context.resources.getString(R.string.tq8) else mBatteryLevel.toString()
    }

    @JvmStatic
    fun getLabelForType(context: Context, type: Int): String {
        // Codes 3 and 5 have no resource here and fall to the decoded default, although
        // getTypeName gives them their own names.
        return when (type) {
            1 -> context.getString(R.string.jyx)
            2 -> context.getString(R.string.bji)
            4 -> context.getString(R.string.gtx)
            else -> StringDecoder.decode(byteArrayOf(), 213)
        }
    }

    @JvmStatic
    fun getTypeName(type: Int): String {
        return when (type) {
            1 -> ByteStringDecoder.decode(byteArrayOf(), 188)
            2 -> StringDecoder.decode(byteArrayOf(), 38)
            3 -> StringDecoder.decode(byteArrayOf(), 5)
            4 -> StringDecoder.decode(byteArrayOf(), 155)
            5 -> StringDecoder.decode(byteArrayOf(), 47)
            else -> StringDecoder.decode(byteArrayOf(), 170)
        }
    }

    @JvmStatic
    fun getModeName(mode: Int): String {
        return when (mode) {
            1 -> StringDecoder.decode(byteArrayOf(), 64)
            2 -> StringDecoder.decode(byteArrayOf(), 151)
            3 -> ByteStringDecoder.decode(byteArrayOf(), 252)
            4 -> StringDecoder.decode(byteArrayOf(), 233)
            5 -> StringDecoder.decode(byteArrayOf(), 253)
            6 -> ByteStringDecoder.decode(byteArrayOf(), 228)
            7 -> ByteStringDecoder.decode(byteArrayOf(), 195)
            else -> ByteStringDecoder.decode(byteArrayOf(), 177)
        }
    }

    // Reads the value through a class loaded by reflection; 0 when that fails.
    @SuppressLint("PrivateApi")
    @JvmStatic
    fun getTemperature(context: Context): String {
        var temp = 0.0
        try {
            val className = ByteStringDecoder.decode(byteArrayOf(), 14)
            val mInstance = Class.forName(className).getConstructor(
                Context::class.java).newInstance(context)
            // The result is cast to Double, and a non-Double result throws into the catch, which
            // leaves temp at 0.0.
            temp = Class.forName(className).getMethod(
                StringDecoder.decode(byteArrayOf(), 157)).invoke(mInstance) as Double
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // toInt() truncates toward zero, so a reading of 36.8 is written as 36.
        return TextBuilder.appendDecodedAndBuild(byteArrayOf(), 16,
            StringBuilder().append(temp.toInt()))
    }
}
