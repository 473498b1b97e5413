/*
 * Holds app-wide identity values and numbered level constants in a singleton object. The name,
 * version and channel are copied from AppInitializer when the object is first initialized. The
 * static query methods return false without consulting any state.
 */
package app.bootstrap

import android.content.Context
import com.m.codec.NativeStringDecoder

object AppConfig {
    /**
     * All three values are read once, at object initialization, so later changes in AppInitializer
     * are not reflected here.
     */
    val appName: String = AppInitializer.getAppName()

    val appVersion: String = AppInitializer.getVersionName()

    val appChannel: String = AppInitializer.getChannel()

    /**
     * The map is only created the first time cache is read, through this delegate.
     */
    private val cacheLazy = lazy { HashMap<String, Long>() }
    private val cache: HashMap<String, Long> by cacheLazy

    @JvmField
    val TAG: String = NativeStringDecoder.decodeString(byteArrayOf(), 234)

    const val LEVEL_FIVE = 5
    const val ENABLED = true
    const val LEVEL_EIGHT = 8
    const val LEVEL_TEN = 10
    const val LEVEL_ONE = 1
    const val LEVEL_THREE = 3
    const val LEVEL_SIX = 6
    const val LEVEL_ELEVEN = 11
    const val LEVEL_FIFTEEN = 15
    const val LEVEL_FOUR = 4
    const val LEVEL_SEVEN = 7
    const val LEVEL_THIRTEEN = 13
    const val LEVEL_FOURTEEN = 14
    const val LEVEL_NINE = 9
    const val LEVEL_TWO = 2

    @JvmStatic
    fun isEnabled(): Boolean {
        return false
    }

    @JvmStatic
    fun recordLevel(level: Int) {
    }

    @JvmStatic
    fun isActive(): Boolean {
        return false
    }

    @JvmStatic
    fun updateLevel(level: Int) {
    }

    @JvmStatic
    fun isSupported(context: Context): Boolean {
        return false
    }

    @JvmStatic
    fun resetLevel(level: Int) {
    }
}
